package jp.co.lanrotra.gamedungeonquest5.signal;

/**
 * Each constant is one skill at one rank. Within the table, ID is KIND * 10 + RANK and SORT is
 * 1000 + KIND, so S523 has kind 52, rank 3, id 523 and sort 1052. Each kind is a block of four
 * constants with ranks 1 to 4 in ascending order.
 */
public enum SignalSkill {
	/**
	 * The description strings use %% for a literal percent sign, which only makes sense when they
	 * go through String.format-style formatting. Description2 needs the same handling even where
	 * it has no %d, such as "/10%%のかくりつ".
	 */
	S11(11, "icon_ecc1.png", "ふくつのせいしん", "HP+%d%%", "", 1001, 1, 1, 1, 16, 100, 0.4F, 0.04F, 512, 0, 0),
	S12(12, "icon_ecc1.png", "むがのきょうち", "HP+%d%%", "", 1001, 1, 2, 1, 9, 100, 1.0F, 0.1F, 512, 0, 0),
	S13(13, "icon_ecc1.png", "もりのかご", "HP+%d%%", "", 1001, 1, 3, 1, 4, 100, 1.6F, 0.16F, 512, 0, 0),
	S14(14, "icon_ecc1.png", "おもいでのセカイ", "HP+%d%%", "", 1001, 1, 4, 1, 1, 100, 2.2F, 0.22F, 512, 0, 0),

	S21(21, "icon_ecc1.png", "せんしのほこり", "こうげき+%d%%", "", 1002, 2, 1, 1, 16, 100, 0.2F, 0.02F, 256, 0, 0),
	S22(22, "icon_ecc1.png", "ごうけつのたましい", "こうげき+%d%%", "", 1002, 2, 2, 1, 9, 100, 0.5F, 0.05F, 256, 0, 0),
	S23(23, "icon_ecc1.png", "きしんのたましい", "こうげき+%d%%", "", 1002, 2, 3, 1, 4, 100, 0.8F, 0.08F, 256, 0, 0),
	S24(24, "icon_ecc1.png", "うちゅうパワー", "こうげき+%d%%", "", 1002, 2, 4, 1, 1, 100, 1.1F, 0.11F, 256, 0, 0),

	S31(31, "icon_ecc1.png", "はがねのいし", "ぼうぎょ+%d%%", "", 1003, 3, 1, 1, 16, 100, 0.2F, 0.02F, 128, 0, 0),
	S32(32, "icon_ecc1.png", "ゆるがぬけつい", "ぼうぎょ+%d%%", "", 1003, 3, 2, 1, 9, 100, 0.5F, 0.05F, 128, 0, 0),
	S33(33, "icon_ecc1.png", "だいちのまもり", "ぼうぎょ+%d%%", "", 1003, 3, 3, 1, 4, 100, 0.8F, 0.08F, 128, 0, 0),
	S34(34, "icon_ecc1.png", "みちびきのフェイト", "ぼうぎょ+%d%%", "", 1003, 3, 4, 1, 1, 100, 1.1F, 0.11F, 128, 0, 0),

	S41(41, "icon_ecc1.png", "オーラ", "HP/こうげき/ぼうぎょ+%d%%", "", 1004, 4, 1, 1, 16, 100, 0.2F, 0.02F, 0, 0, 512),
	S42(42, "icon_ecc1.png", "オーラ", "HP/こうげき/ぼうぎょ+%d%%", "", 1004, 4, 2, 1, 9, 100, 0.24F, 0.024F, 0, 0, 512),
	S43(43, "icon_ecc1.png", "オーバーロード", "HP/こうげき/ぼうぎょ+%d%%", "", 1004, 4, 3, 1, 4, 100, 0.5F, 0.05F, 0, 0, 512),
	S44(44, "icon_ecc1.png", "オーバーロード", "HP/こうげき/ぼうぎょ+%d%%", "", 1004, 4, 4, 1, 1, 100, 0.6F, 0.06F, 0, 0, 512),

	S51(51, "icon_ecc1.png", "アクセル", "SPEED+%d%%", "", 1005, 5, 1, 1, 16, 100, 0.2F, 0.02F, 0, 0, 0),
	S52(52, "icon_ecc1.png", "アクセル", "SPEED+%d%%", "", 1005, 5, 2, 1, 9, 100, 0.24F, 0.024F, 0, 0, 0),
	S53(53, "icon_ecc1.png", "ライトニング", "SPEED+%d%%", "", 1005, 5, 3, 1, 4, 100, 0.5F, 0.05F, 0, 0, 0),
	S54(54, "icon_ecc1.png", "ライトニング", "SPEED+%d%%", "", 1005, 5, 4, 1, 1, 100, 0.6F, 0.06F, 0, 0, 0),

	/**
	 * In this kind Vs grows by a factor of 1.2 per rank: 0.6, 0.72, 0.864, 1.0368. S151 to S154,
	 * S821 to S824 and S921 to S924 follow the same step, so a new rank should keep it.
	 */
	S61(61, "icon_ecc1.png", "ファランクス", "ぼうぎょ-こうげきの%d%%をこうげきに+", "", 1006, 6, 1, 0, 16, 100, 0.6F, 0.003F, 0, 0, 0),
	S62(62, "icon_ecc1.png", "ファランクス", "ぼうぎょ-こうげきの%d%%をこうげきに+", "", 1006, 6, 2, 0, 9, 100, 0.72F, 0.0036F, 0, 0, 0),
	S63(63, "icon_ecc1.png", "ファランクス", "ぼうぎょ-こうげきの%d%%をこうげきに+", "", 1006, 6, 3, 0, 4, 100, 0.864F, 0.00432F, 0, 0, 0),
	S64(64, "icon_ecc1.png", "ファランクス", "ぼうぎょ-こうげきの%d%%をこうげきに+", "", 1006, 6, 4, 0, 1, 100, 1.0368F, 0.005184F, 0, 0, 0),

	S71(71, "icon_ecc1.png", "バーサーカー", "こうげき/SPEED+%d%%", "", 1007, 7, 1, 1, 16, 100, 0.1F, 0.02F, 0, 0, 0),
	S72(72, "icon_ecc1.png", "バーサーカー", "こうげき/SPEED+%d%%", "", 1007, 7, 2, 1, 9, 100, 0.12F, 0.024F, 0, 0, 0),
	S73(73, "icon_ecc1.png", "ベルセルク", "こうげき/SPEED+%d%%", "", 1007, 7, 3, 1, 4, 100, 0.25F, 0.05F, 0, 0, 0),
	S74(74, "icon_ecc1.png", "ベルセルク", "こうげき/SPEED+%d%%", "", 1007, 7, 4, 1, 1, 100, 0.3F, 0.06F, 0, 0, 0),

	S111(111, "icon_ecc1.png", "ガード", "%d%%ダメージとHITすうカット", "", 1011, 11, 1, 0, 0, 100, 0.1F, 0.0001F, 64, 0, 0),
	S112(112, "icon_ecc1.png", "グランドガード", "%d%%ダメージとHITすうカット", "", 1011, 11, 2, 0, 0, 100, 0.15F, 0.00015F, 64, 0, 0),
	S113(113, "icon_ecc1.png", "ゴッドガード", "%d%%ダメージとHITすうカット", "", 1011, 11, 3, 0, 0, 100, 0.2F, 0.0002F, 64, 0, 0),
	S114(114, "icon_ecc1.png", "インビンシブル", "%d%%ダメージとHITすうカット", "", 1011, 11, 4, 0, 0, 100, 0.25F, 0.00025F, 64, 0, 0),

	S121(121, "icon_ecc1.png", "みずどりのまい", "こうげきかいひ/%d%%", "", 1012, 12, 1, 0, 0, 100, 0.1F, 0.0001F, 32, 0, 0),
	S122(122, "icon_ecc1.png", "てんちのかまえ", "こうげきかいひ/%d%%", "", 1012, 12, 2, 0, 0, 100, 0.15F, 0.00015F, 32, 0, 0),
	S123(123, "icon_ecc1.png", "りゅうがんのかまえ", "こうげきかいひ/%d%%", "", 1012, 12, 3, 0, 0, 100, 0.2F, 0.0002F, 32, 0, 0),
	S124(124, "icon_ecc1.png", "ゼログラビティ", "こうげきかいひ/%d%%", "", 1012, 12, 4, 0, 0, 100, 0.25F, 0.00025F, 32, 0, 0),

	S131(131, "icon_ecc1.png", "ひこう", "こうげきかいひ/%d%%", "", 1013, 13, 1, 0, 0, 100, 0.1F, 0.0001F, 0, 64, 0),
	S132(132, "icon_ecc1.png", "ひこう", "こうげきかいひ/%d%%", "", 1013, 13, 2, 0, 0, 100, 0.12F, 0.00012F, 0, 64, 0),
	S133(133, "icon_ecc1.png", "かっくう", "こうげきかいひ/%d%%", "", 1013, 13, 3, 0, 0, 100, 0.2F, 0.0002F, 0, 64, 0),
	S134(134, "icon_ecc1.png", "かっくう", "こうげきかいひ/%d%%", "", 1013, 13, 4, 0, 0, 100, 0.24F, 0.00024F, 0, 64, 0),

	S141(141, "icon_ecc1.png", "やみのまとい", "%d%%ダメージはんげき", "", 1014, 14, 1, 0, 16, 100, 0.5F, 0.005F, 0, 1, 0),
	S142(142, "icon_ecc1.png", "やみのまとい", "%d%%ダメージはんげき", "", 1014, 14, 2, 0, 9, 100, 0.6F, 0.006F, 0, 1, 0),
	S143(143, "icon_ecc1.png", "しょうきのころも", "%d%%ダメージはんげき", "", 1014, 14, 3, 0, 4, 100, 1.5F, 0.015F, 0, 1, 0),
	S144(144, "icon_ecc1.png", "しょうきのころも", "%d%%ダメージはんげき", "", 1014, 14, 4, 0, 1, 100, 1.8F, 0.018F, 0, 1, 0),

	S151(151, "icon_ecc1.png", "マタドール", "こうげきかいひ/%d%%", "/かいひでクリティカル100%%", 1015, 15, 1, 0, 0, 100, 0.1F, 0.0001F, 0, 0, 0),
	S152(152, "icon_ecc1.png", "マタドール", "こうげきかいひ/%d%%", "/かいひでクリティカル100%%", 1015, 15, 2, 0, 0, 100, 0.12F, 0.00012F, 0, 0, 0),
	S153(153, "icon_ecc1.png", "マタドール", "こうげきかいひ/%d%%", "/かいひでクリティカル100%%", 1015, 15, 3, 0, 0, 100, 0.144F, 0.000144F, 0, 0, 0),
	S154(154, "icon_ecc1.png", "マタドール", "こうげきかいひ/%d%%", "/かいひでクリティカル100%%", 1015, 15, 4, 0, 0, 100, 0.1728F, 0.0001728F, 0, 0, 0),

	S161(161, "icon_ecc1.png", "シャドウステップ", "こうげきかいひ/%d%%", "/ぜんえいがいるとき", 1016, 16, 1, 0, 0, 100, 0.2F, 0.0001F, 0, 0, 0),
	S162(162, "icon_ecc1.png", "シャドウステップ", "こうげきかいひ/%d%%", "/ぜんえいがいるとき", 1016, 16, 2, 0, 0, 100, 0.24F, 0.00012F, 0, 0, 0),
	S163(163, "icon_ecc1.png", "アサシンステップ", "こうげきかいひ/%d%%", "/ぜんえいがいるとき", 1016, 16, 3, 0, 0, 100, 0.4F, 0.0002F, 0, 0, 0),
	S164(164, "icon_ecc1.png", "アサシンステップ", "こうげきかいひ/%d%%", "/ぜんえいがいるとき", 1016, 16, 4, 0, 0, 100, 0.48F, 0.00024F, 0, 0, 0),

	S211(211, "icon_ecc1.png", "クリティカル", "クリティカルダメージ+%dばい", "/10%%のかくりつ", 1021, 21, 1, 1, 16, 1, 2.0F, 0.2F, 264, 0, 0),
	S212(212, "icon_ecc1.png", "きゅうしょづき", "クリティカルダメージ+%dばい", "/10%%のかくりつ", 1021, 21, 2, 1, 9, 1, 4.0F, 0.4F, 264, 0, 0),
	S213(213, "icon_ecc1.png", "ペネトレイト", "クリティカルダメージ+%dばい", "/10%%のかくりつ", 1021, 21, 3, 1, 4, 1, 6.0F, 0.6F, 264, 0, 0),
	S214(214, "icon_ecc1.png", "メテオソード", "クリティカルダメージ+%dばい", "/10%%のかくりつ", 1021, 21, 4, 1, 1, 1, 8.0F, 0.8F, 264, 0, 0),

	S221(221, "icon_ecc1.png", "ひっさつ", "クリティカルダメージ+%dばい", "/20%%のかくりつ", 1022, 22, 1, 1, 16, 1, 2.0F, 0.1F, 72, 0, 0),
	S222(222, "icon_ecc1.png", "ランペイジ", "クリティカルダメージ+%dばい", "/20%%のかくりつ", 1022, 22, 2, 1, 9, 1, 4.0F, 0.2F, 72, 0, 0),
	S223(223, "icon_ecc1.png", "オンスロート", "クリティカルダメージ+%dばい", "/20%%のかくりつ", 1022, 22, 3, 1, 4, 1, 6.0F, 0.3F, 72, 0, 0),
	S224(224, "icon_ecc1.png", "アマツ", "クリティカルダメージ+%dばい", "/20%%のかくりつ", 1022, 22, 4, 1, 1, 1, 8.0F, 0.4F, 72, 0, 0),

	S231(231, "icon_ecc1.png", "かちょうふうげつ", "クリティカルかくりつ+%d%%", "", 1023, 23, 1, 0, 0, 100, 0.1F, 0.0001F, 24, 0, 0),
	S232(232, "icon_ecc1.png", "がりゅうてんせい", "クリティカルかくりつ+%d%%", "", 1023, 23, 2, 0, 0, 100, 0.15F, 0.00015F, 24, 0, 0),
	S233(233, "icon_ecc1.png", "こううんりゅうすい", "クリティカルかくりつ+%d%%", "", 1023, 23, 3, 0, 0, 100, 0.2F, 0.0002F, 24, 0, 0),
	S234(234, "icon_ecc1.png", "めいきょうしすい", "クリティカルかくりつ+%d%%", "", 1023, 23, 4, 0, 0, 100, 0.25F, 0.00025F, 24, 0, 0),

	S241(241, "icon_ecc1.png", "オーバーキル", "クリティカルダメージ+%dばい", "/1%%のかくりつ", 1024, 24, 1, 1, 16, 1, 10.0F, 1.0F, 0, 0, 256),
	S242(242, "icon_ecc1.png", "オーバーキル", "クリティカルダメージ+%dばい", "/1%%のかくりつ", 1024, 24, 2, 1, 9, 1, 12.0F, 1.2F, 0, 0, 256),
	S243(243, "icon_ecc1.png", "カタストロフィ", "クリティカルダメージ+%dばい", "/1%%のかくりつ", 1024, 24, 3, 1, 4, 1, 30.0F, 3.0F, 0, 0, 256),
	S244(244, "icon_ecc1.png", "カタストロフィ", "クリティカルダメージ+%dばい", "/1%%のかくりつ", 1024, 24, 4, 1, 1, 1, 36.0F, 3.6F, 0, 0, 256),

	S311(311, "icon_ecc1.png", "さみだれ", "れんぞくこうげき%dHIT", "", 1031, 31, 1, 1, 16, 1, 2.0F, 0.02F, 36, 0, 0),
	S312(312, "icon_ecc1.png", "さやしぐれ", "れんぞくこうげき%dHIT", "", 1031, 31, 2, 1, 9, 1, 3.0F, 0.03F, 36, 0, 0),
	S313(313, "icon_ecc1.png", "でんこうせっか", "れんぞくこうげき%dHIT", "", 1031, 31, 3, 1, 4, 1, 4.0F, 0.04F, 36, 0, 0),
	S314(314, "icon_ecc1.png", "てんちかいびゃく", "れんぞくこうげき%dHIT", "", 1031, 31, 4, 1, 1, 1, 5.0F, 0.05F, 36, 0, 0),

	S321(321, "icon_ecc1.png", "もうこけん", "れんぞくこうげきダメージ+%d%%", "", 1032, 32, 1, 1, 16, 100, 0.2F, 0.02F, 0, 16, 0),
	S322(322, "icon_ecc1.png", "もうこけん", "れんぞくこうげきダメージ+%d%%", "", 1032, 32, 2, 1, 9, 100, 0.24F, 0.024F, 0, 16, 0),
	S323(323, "icon_ecc1.png", "てんまけん", "れんぞくこうげきダメージ+%d%%", "", 1032, 32, 3, 1, 4, 100, 0.4F, 0.04F, 0, 16, 0),
	S324(324, "icon_ecc1.png", "てんまけん", "れんぞくこうげきダメージ+%d%%", "", 1032, 32, 4, 1, 1, 100, 0.48F, 0.048F, 0, 16, 0),

	S331(331, "icon_ecc1.png", "ツムジ", "れんぞくこうげき%dHIT", "", 1033, 33, 1, 1, 16, 1, 3.0F, 0.015F, 0, 0, 64),
	S332(332, "icon_ecc1.png", "ツムジ", "れんぞくこうげき%dHIT", "", 1033, 33, 2, 1, 9, 1, 3.6F, 0.018F, 0, 0, 64),
	S333(333, "icon_ecc1.png", "タツマキ", "れんぞくこうげき%dHIT", "", 1033, 33, 3, 1, 4, 1, 6.0F, 0.03F, 0, 0, 64),
	S334(334, "icon_ecc1.png", "タツマキ", "れんぞくこうげき%dHIT", "", 1033, 33, 4, 1, 1, 1, 7.2F, 0.036F, 0, 0, 64),

	S341(341, "icon_ecc1.png", "ウラギリ", "こうげきHITすう%dばい", "/20%%のかくりつ", 1034, 34, 1, 1, 16, 1, 2.0F, 0.1F, 0, 0, 0),
	S342(342, "icon_ecc1.png", "ウラギリ", "こうげきHITすう%dばい", "/20%%のかくりつ", 1034, 34, 2, 1, 9, 1, 2.4F, 0.12F, 0, 0, 0),
	S343(343, "icon_ecc1.png", "ネガエリ", "こうげきHITすう%dばい", "/20%%のかくりつ", 1034, 34, 3, 1, 4, 1, 6.0F, 0.3F, 0, 0, 0),
	S344(344, "icon_ecc1.png", "ネガエリ", "こうげきHITすう%dばい", "/20%%のかくりつ", 1034, 34, 4, 1, 1, 1, 7.2F, 0.36F, 0, 0, 0),

	S411(411, "icon_ecc1.png", "てんしんらんまん", "れんぞくこうどう%dかい", "", 1041, 41, 1, 1, 16, 1, 2.0F, 0.01F, 38, 0, 0),
	S412(412, "icon_ecc1.png", "てんいむほう", "れんぞくこうどう%dかい", "", 1041, 41, 2, 1, 9, 1, 3.0F, 0.015F, 38, 0, 0),
	S413(413, "icon_ecc1.png", "しじんそうおう", "れんぞくこうどう%dかい", "", 1041, 41, 3, 1, 4, 1, 4.0F, 0.02F, 38, 0, 0),
	S414(414, "icon_ecc1.png", "ハイテンション", "れんぞくこうどう%dかい", "", 1041, 41, 4, 1, 1, 1, 5.0F, 0.025F, 38, 0, 0),

	S421(421, "icon_ecc1.png", "クイックスタンス", "れんぞくこうどう/こうげき%dかい", "", 1042, 42, 1, 0, 16, 1, 2.0F, 0.01F, 0, 128, 0),
	S422(422, "icon_ecc1.png", "クイックスタンス", "れんぞくこうどう/こうげき%dかい", "", 1042, 42, 2, 0, 9, 1, 2.4F, 0.012F, 0, 128, 0),
	S423(423, "icon_ecc1.png", "フルスロットル", "れんぞくこうどう/こうげき%dかい", "", 1042, 42, 3, 0, 4, 1, 4.0F, 0.02F, 0, 128, 0),
	S424(424, "icon_ecc1.png", "フルスロットル", "れんぞくこうどう/こうげき%dかい", "", 1042, 42, 4, 0, 1, 1, 4.8F, 0.024F, 0, 128, 0),

	S511(511, "icon_ecc1.png", "フォース", "ぜんたいこうげき", "/ダメージ%d%%", 1051, 51, 1, 0, 0, 100, 0.2F, 0.003F, 514, 0, 0),
	S512(512, "icon_ecc1.png", "フレア", "ぜんたいこうげき", "/ダメージ%d%%", 1051, 51, 2, 0, 0, 100, 0.4F, 0.006F, 514, 0, 0),
	S513(513, "icon_ecc1.png", "フォトン", "ぜんたいこうげき", "/ダメージ%d%%", 1051, 51, 3, 0, 0, 100, 0.6F, 0.009F, 514, 0, 0),
	S514(514, "icon_ecc1.png", "アルティメットボム", "ぜんたいこうげき", "/ダメージ%d%%", 1051, 51, 4, 0, 0, 100, 0.8F, 0.012F, 514, 0, 0),

	S521(521, "icon_ecc1.png", "まどう", "ぜんたいダメージ+%d%%", "", 1052, 52, 1, 0, 16, 100, 0.6F, 0.006F, 0, 32, 0),
	S522(522, "icon_ecc1.png", "まどう", "ぜんたいダメージ+%d%%", "", 1052, 52, 2, 0, 9, 100, 0.72F, 0.0072F, 0, 32, 0),
	S523(523, "icon_ecc1.png", "だいまどう", "ぜんたいダメージ+%d%%", "", 1052, 52, 3, 0, 4, 100, 1.2F, 0.012F, 0, 32, 0),
	S524(524, "icon_ecc1.png", "だいまどう", "ぜんたいダメージ+%d%%", "", 1052, 52, 4, 0, 1, 100, 1.44F, 0.0144F, 0, 32, 0),

	S611(611, "icon_ecc1.png", "グリムリーパー", "ダメージ+%d%%", "/HPのおおいてきにゆうこう", 1061, 61, 1, 1, 16, 100, 0.3F, 0.03F, 257, 0, 0),
	S612(612, "icon_ecc1.png", "しのささやき", "ダメージ+%d%%", "/HPのおおいてきにゆうこう", 1061, 61, 2, 1, 9, 100, 0.6F, 0.06F, 257, 0, 0),
	S613(613, "icon_ecc1.png", "ハデスリーパー", "ダメージ+%d%%", "/HPのおおいてきにゆうこう", 1061, 61, 3, 1, 4, 100, 0.9F, 0.09F, 257, 0, 0),
	S614(614, "icon_ecc1.png", "パスパタ", "ダメージ+%d%%", "/HPのおおいてきにゆうこう", 1061, 61, 4, 1, 1, 100, 1.2F, 0.12F, 257, 0, 0),

	S621(621, "icon_ecc1.png", "エレメンタルハイ", "じゃくてんぞくせいダメージ+%d%%", "", 1062, 62, 1, 0, 16, 100, 0.25F, 0.025F, 0, 0, 128),
	S622(622, "icon_ecc1.png", "エレメンタルハイ", "じゃくてんぞくせいダメージ+%d%%", "", 1062, 62, 2, 0, 9, 100, 0.3F, 0.03F, 0, 0, 128),
	S623(623, "icon_ecc1.png", "エレメンタルロード", "じゃくてんぞくせいダメージ+%d%%", "", 1062, 62, 3, 0, 4, 100, 0.5F, 0.05F, 0, 0, 128),
	S624(624, "icon_ecc1.png", "エレメンタルロード", "じゃくてんぞくせいダメージ+%d%%", "", 1062, 62, 4, 0, 1, 100, 0.6F, 0.06F, 0, 0, 128),

	S711(711, "icon_ecc1.png", "どくが", "どくをあたえる/3ターン", "/ダメージ%d%%", 1071, 71, 1, 0, 16, 100, 0.5F, 0.005F, 0, 512, 0),
	S712(712, "icon_ecc1.png", "どくが", "どくをあたえる/3ターン", "/ダメージ%d%%", 1071, 71, 2, 0, 9, 100, 0.6F, 0.006F, 0, 512, 0),
	S713(713, "icon_ecc1.png", "もうどくが", "どくをあたえる/3ターン", "/ダメージ%d%%", 1071, 71, 3, 0, 4, 100, 1.5F, 0.015F, 0, 512, 0),
	S714(714, "icon_ecc1.png", "もうどくが", "どくをあたえる/3ターン", "/ダメージ%d%%", 1071, 71, 4, 0, 1, 100, 1.8F, 0.018F, 0, 512, 0),

	S811(811, "icon_ecc1.png", "きゅうけつ", "HP%d%%きゅうしゅう", "", 1081, 81, 1, 0, 0, 100, 0.05F, 0.00005F, 0, 256, 0),
	S812(812, "icon_ecc1.png", "きゅうけつ", "HP%d%%きゅうしゅう", "", 1081, 81, 2, 0, 0, 100, 0.06F, 0.00006F, 0, 256, 0),
	S813(813, "icon_ecc1.png", "あくまのキッス", "HP%d%%きゅうしゅう", "", 1081, 81, 3, 0, 0, 100, 0.15F, 0.00015F, 0, 256, 0),
	S814(814, "icon_ecc1.png", "あくまのキッス", "HP%d%%きゅうしゅう", "", 1081, 81, 4, 0, 0, 100, 0.18F, 0.00018F, 0, 256, 0),

	S821(821, "icon_ecc1.png", "スナッチ", "こうげき%d%%きゅうしゅう", "", 1082, 82, 1, 0, 16, 100, 0.01F, 0.00001F, 0, 0, 0),
	S822(822, "icon_ecc1.png", "スナッチ", "こうげき%d%%きゅうしゅう", "", 1082, 82, 2, 0, 9, 100, 0.012F, 0.000012F, 0, 0, 0),
	S823(823, "icon_ecc1.png", "スナッチ", "こうげき%d%%きゅうしゅう", "", 1082, 82, 3, 0, 4, 100, 0.0144F, 0.0000144F, 0, 0, 0),
	S824(824, "icon_ecc1.png", "スナッチ", "こうげき%d%%きゅうしゅう", "", 1082, 82, 4, 0, 1, 100, 0.01728F, 0.00001728F, 0, 0, 0),

	S911(911, "icon_ecc1.png", "テクニシャン", "たまいろボーナス+%d%%", "", 1091, 91, 1, 0, 16, 100, 0.5F, 0.01F, 0, 8, 0),
	S912(912, "icon_ecc1.png", "テクニシャン", "たまいろボーナス+%d%%", "", 1091, 91, 2, 0, 9, 100, 0.6F, 0.012F, 0, 8, 0),
	S913(913, "icon_ecc1.png", "スペシャリスト", "たまいろボーナス+%d%%", "", 1091, 91, 3, 0, 4, 100, 1.5F, 0.03F, 0, 8, 0),
	S914(914, "icon_ecc1.png", "スペシャリスト", "たまいろボーナス+%d%%", "", 1091, 91, 4, 0, 1, 100, 1.8F, 0.036F, 0, 8, 0),

	S921(921, "icon_ecc1.png", "ぜにげば", "コインボーナス+%d%%", "", 1092, 92, 1, 0, 0, 100, 0.5F, 0.001F, 0, 4, 0),
	S922(922, "icon_ecc1.png", "ぜにげば", "コインボーナス+%d%%", "", 1092, 92, 2, 0, 0, 100, 0.6F, 0.0012F, 0, 4, 0),
	S923(923, "icon_ecc1.png", "ぜにげば", "コインボーナス+%d%%", "", 1092, 92, 3, 0, 0, 100, 0.72F, 0.00144F, 0, 4, 0),
	S924(924, "icon_ecc1.png", "ぜにげば", "コインボーナス+%d%%", "", 1092, 92, 4, 0, 0, 100, 0.864F, 0.001728F, 0, 4, 0),

	S931(931, "icon_ecc1.png", "ハンター", "ほかくボーナス+%d%%", "", 1093, 93, 1, 0, 0, 100, 0.08F, 0.00008F, 0, 2, 0),
	S932(932, "icon_ecc1.png", "ハンター", "ほかくボーナス+%d%%", "", 1093, 93, 2, 0, 0, 100, 0.096F, 0.000096F, 0, 2, 0),
	S933(933, "icon_ecc1.png", "ハンター", "ほかくボーナス+%d%%", "", 1093, 93, 3, 0, 0, 100, 0.1152F, 0.00011520F, 0, 2, 0),
	S934(934, "icon_ecc1.png", "ハンター", "ほかくボーナス+%d%%", "", 1093, 93, 4, 0, 0, 100, 0.1382F, 0.000138240F, 0, 2, 0),

	S941(941, "icon_ecc1.png", "メタルニウム", "すべてのCランクスキルとごうせいできる", "", 1094, 94, 1, 1, 0, 100, 1.0F, 1.0F, 0, 4, 32),
	S942(942, "icon_ecc1.png", "メタルニウム", "すべてのBランクスキルとごうせいできる", "", 1094, 94, 2, 1, 0, 100, 1.0F, 1.0F, 0, 4, 32),
	S943(943, "icon_ecc1.png", "メタルニウム", "すべてのAランクスキルとごうせいできる", "", 1094, 94, 3, 1, 0, 100, 1.0F, 1.0F, 0, 0, 32),
	S944(944, "icon_ecc1.png", "メタルニウム", "すべてのSランクスキルとごうせいできる", "", 1094, 94, 4, 1, 0, 100, 1.0F, 1.0F, 0, 0, 32),

	S951(951, "icon_ecc1.png", "しんかのほうじゅ", "DランクスキルをCランクにする", "", 1095, 95, 1, 1, 0, 100, 1.0F, 1.0F, 0, 0, 0),
	S952(952, "icon_ecc1.png", "しんかのほうじゅ", "CランクスキルをBランクにする", "", 1095, 95, 2, 1, 0, 100, 1.0F, 1.0F, 0, 0, 0),
	S953(953, "icon_ecc1.png", "しんかのほうじゅ", "BランクスキルをAランクにする", "", 1095, 95, 3, 1, 0, 100, 1.0F, 1.0F, 0, 0, 0),
	S954(954, "icon_ecc1.png", "しんかのほうじゅ", "AランクスキルをSランクにする", "", 1095, 95, 4, 1, 0, 100, 1.0F, 1.0F, 0, 0, 0);

	/**
	 * Names repeat across ranks (S41 and S42 are both "オーラ"), so ID, not NAME, is the only unique
	 * key.
	 */
	private final int ID;
	private final String MODEL;
	private final String NAME;
	private final String DESCRIPTION;
	private final String DESCRIPTION2;
	private final int SORT;
	private final int KIND;
	private final int RANK;
	private final int MULTI;
	/**
	 * Ex is 16, 9, 4, 1 for ranks 1 to 4 (4², 3², 2², 1²), or 0 for every rank of a kind.
	 */
	private final int extraCount;
	/**
	 * This is 100 in every entry whose %d is followed by %%, and 1 where %d counts a multiplier,
	 * hits or actions (ばい, HIT, かい).
	 */
	private final int value;
	private final float valueScale;
	/**
	 * Vs / Vu is not a fixed ratio: it is 10 for S11 (0.4 / 0.04), 200 for S61 and 1000 for S111.
	 * Neither value can be derived from the other.
	 */
	private final float valueUnit;
	private final int slotCapacity;
	/**
	 * The array is created by the field initializer before the constructor body runs, so indices 0
	 * and 1 already exist when it is filled.
	 */
	private final int[] bonusCapacities = new int[2];

	/**
	 * The last three table columns are stored in this order: capacity0 into slotCapacity, then
	 * capacity1 and capacity2 into bonusCapacities[0] and [1].
	 */
	private SignalSkill(int id, String model, String name, String description1, String description2, int sort, int kind, int rank, int multi, int extra, int value, float scale, float unit, int capacity0, int capacity1, int capacity2) {
		this.ID = id;
		this.MODEL = model;
		this.NAME = name;
		this.DESCRIPTION = description1;
		this.DESCRIPTION2 = description2;
		this.SORT = sort;
		this.KIND = kind;
		this.RANK = rank;
		this.MULTI = multi;
		this.extraCount = extra;
		this.value = value;
		this.valueScale = scale;
		this.valueUnit = unit;
		this.slotCapacity = capacity0;
		this.bonusCapacities[0] = capacity1;
		this.bonusCapacities[1] = capacity2;
	}

	/**
	 * This is a linear scan over every constant, and it returns null for an id not in the table,
	 * so callers must check the result. IDs are unique, so the first match is the only match.
	 */
	public static SignalSkill findByID(int id) {
		for (SignalSkill s : values()) {
			if (s.ID == id) {
				return s;
			}
		}
		return null;
	}

	// Returns the highest skill of the same kind within "up" ranks above, or the skill itself if none exists.
	public static SignalSkill findByUpperRank(SignalSkill skill, int up) {
		// A null skill throws NullPointerException here. If up is zero or negative, the loop
		// never runs and the skill itself comes back.
		int rank = skill.Rank() + up;
		// Ranks are tried from the top of the range down, so the farthest existing rank wins.
		// For example, S11 with up 2 returns S13.
		// r only covers ranks strictly above the current one, so the loop never returns the input
		// skill. Ranks past 4 match nothing: S13 with up 5 returns S14, and S14 with any up
		// returns S14.
		for (int r = rank; r > skill.Rank(); --r) {
			for (SignalSkill s : values()) {
				if (skill.Kind() == s.Kind()) {
					if (s.Rank() == r) {
						return s;
					}
				}
			}
		}
		return skill;
	}

	public int Id() {
		return this.ID;
	}

	public String Model() {
		return this.MODEL;
	}

	public String Name() {
		return this.NAME;
	}

	public String Description() {
		return this.DESCRIPTION;
	}

	public String Description2() {
		return this.DESCRIPTION2;
	}

	public int Sort() {
		return this.SORT;
	}

	public int Kind() {
		return this.KIND;
	}

	public int Rank() {
		return this.RANK;
	}

	public int Multi() {
		return this.MULTI;
	}

	public int Ex() {
		return this.extraCount;
	}

	public int V() {
		return this.value;
	}

	public float Vs() {
		return this.valueScale;
	}

	public float Vu() {
		return this.valueUnit;
	}

	public int Scc() {
		return this.slotCapacity;
	}

	/**
	 * This returns the enum's own array, not a copy. Writing into it changes that constant's
	 * values for every caller in the program.
	 */
	public int[] Bcc() {
		return this.bonusCapacities;
	}
}
