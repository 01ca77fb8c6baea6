/*
 * Fixed table of 42 trial encounters, each holding a numeric ID, an enemy lineup and four skill
 * groups, with every group given as a count paired with an array of SignalSkill constants. Callers
 * look an entry up by number through findByID, which scans values() in declaration order, and then
 * read the lineup and the groups through the accessors. The constructor keeps the arrays it is
 * passed, and the accessors hand back those same references, so every caller shares them for the
 * life of the program. Counts and array lengths are stored separately and need not agree.
 */
package jp.co.lanrotra.gamedungeonquest5.signal;

/**
 * ID is set by hand and runs 1 to 42 in declaration order, so TE7 carries 7. findByID matches on
 * this field, not on ordinal() or the constant name, so reordering constants leaves lookups
 * intact. A duplicated ID would make the later constant unreachable, because the scan returns the
 * first match.
 */
public enum SignalEnemyTrial {
    /**
     * Four enemies. Groups one to three each pair count 1 with a single skill. The fourth group is
     * unused, written as 0 with an empty array, which is how every entry in this table leaves a
     * group empty.
     */
    TE1(
        1,
        new SignalEnemy[]{
            SignalEnemy.C1003,
            SignalEnemy.C1006,
            SignalEnemy.C1009,
            SignalEnemy.C1012
        },
        1,
        new SignalSkill[]{
            SignalSkill.S41
        },
        1,
        new SignalSkill[]{
            SignalSkill.S921
        },
        1,
        new SignalSkill[]{
            SignalSkill.S931
        },
        0,
        new SignalSkill[]{}
    ),
    /**
     * Single-enemy entry. Group two pairs count 2 with two skills, and group three pairs count 2
     * with only one skill (S321), so a count may equal or exceed its array length in any group,
     * not just the first.
     */
    TE2(
        2,
        new SignalEnemy[]{
            SignalEnemy.C1510
        },
        1,
        new SignalSkill[]{
            SignalSkill.S41
        },
        2,
        new SignalSkill[]{
            SignalSkill.S311,
            SignalSkill.S312
        },
        2,
        new SignalSkill[]{
            SignalSkill.S321
        },
        0,
        new SignalSkill[]{}
    ),
    /**
     * All four groups are filled. Group one pairs count 2 with three skills, so the count is below
     * the array length here.
     */
    TE3(
        3,
        new SignalEnemy[]{
            SignalEnemy.C1505,
            SignalEnemy.C1507
        },
        2,
        new SignalSkill[]{
            SignalSkill.S31,
            SignalSkill.S32,
            SignalSkill.S33
        },
        1,
        new SignalSkill[]{
            SignalSkill.S111,
            SignalSkill.S112,
            SignalSkill.S113
        },
        1,
        new SignalSkill[]{
            SignalSkill.S241
        },
        1,
        new SignalSkill[]{
            SignalSkill.S231
        }
    ),
    /**
     * Uses the same six-enemy lineup, in the same order, as TE40, but different skill groups. Each
     * constant builds its own array, so editing one lineup does not change the other.
     */
    TE4(
        4,
        new SignalEnemy[]{
            SignalEnemy.C1002,
            SignalEnemy.C1104,
            SignalEnemy.C1108,
            SignalEnemy.C1207,
            SignalEnemy.C1305,
            SignalEnemy.C1801
        },
        1,
        new SignalSkill[]{
            SignalSkill.S711,
            SignalSkill.S713
        },
        2,
        new SignalSkill[]{
            SignalSkill.S21,
            SignalSkill.S22
        },
        1,
        new SignalSkill[]{
            SignalSkill.S221,
            SignalSkill.S222
        },
        1,
        new SignalSkill[]{
            SignalSkill.S611,
            SignalSkill.S612
        }
    ),
    /**
     * Has the same six enemies as TE41. Group one lists S22, which also appears in TE4's second
     * group, since a SignalSkill constant may be listed in any number of entries.
     */
    TE5(
        5,
        new SignalEnemy[]{
            SignalEnemy.C1503,
            SignalEnemy.C1508,
            SignalEnemy.C1611,
            SignalEnemy.C2505,
            SignalEnemy.C2506,
            SignalEnemy.C2507
        },
        2,
        new SignalSkill[]{
            SignalSkill.S12,
            SignalSkill.S22
        },
        1,
        new SignalSkill[]{
            SignalSkill.S241
        },
        1,
        new SignalSkill[]{
            SignalSkill.S231,
            SignalSkill.S232
        },
        1,
        new SignalSkill[]{
            SignalSkill.S611,
            SignalSkill.S612
        }
    ),
    /**
     * Same five-enemy lineup as TE42. Here group one's count 3 equals the length of its
     * three-skill array.
     */
    TE6(
        6,
        new SignalEnemy[]{
            SignalEnemy.C1610,
            SignalEnemy.C2501,
            SignalEnemy.C2502,
            SignalEnemy.C2503,
            SignalEnemy.C2504
        },
        3,
        new SignalSkill[]{
            SignalSkill.S611,
            SignalSkill.S612,
            SignalSkill.S613
        },
        2,
        new SignalSkill[]{
            SignalSkill.S511,
            SignalSkill.S512
        },
        2,
        new SignalSkill[]{
            SignalSkill.S521,
            SignalSkill.S522,
            SignalSkill.S523
        },
        0,
        new SignalSkill[]{}
    ),
    /**
     * Group two pairs count 3 with only two skills, S331 and S421.
     */
    TE7(
        7,
        new SignalEnemy[]{
            SignalEnemy.C1203,
            SignalEnemy.C1206,
            SignalEnemy.C1502,
            SignalEnemy.C2603
        },
        1,
        new SignalSkill[]{
            SignalSkill.S111,
            SignalSkill.S112
        },
        3,
        new SignalSkill[]{
            SignalSkill.S331,
            SignalSkill.S421
        },
        1,
        new SignalSkill[]{
            SignalSkill.S511,
            SignalSkill.S512,
            SignalSkill.S513
        },
        1,
        new SignalSkill[]{
            SignalSkill.S521
        }
    ),
    /**
     * Only the first two groups are used. Groups three and four are both 0 with empty arrays.
     */
    TE8(
        8,
        new SignalEnemy[]{
            SignalEnemy.C1310,
            SignalEnemy.C2601,
            SignalEnemy.C2602
        },
        1,
        new SignalSkill[]{
            SignalSkill.S41,
            SignalSkill.S42,
            SignalSkill.S43
        },
        1,
        new SignalSkill[]{
            SignalSkill.S421,
            SignalSkill.S422,
            SignalSkill.S423
        },
        0,
        new SignalSkill[]{},
        0,
        new SignalSkill[]{}
    ),
    /**
     * S21 appears in both SKILL1 and SKILL2, so a skill is not limited to one group within an
     * entry.
     */
    TE9(
        9,
        new SignalEnemy[]{
            SignalEnemy.C1608,
            SignalEnemy.C1905,
            SignalEnemy.C1907
        },
        1,
        new SignalSkill[]{
            SignalSkill.S11,
            SignalSkill.S12,
            SignalSkill.S21
        },
        2,
        new SignalSkill[]{
            SignalSkill.S31,
            SignalSkill.S32,
            SignalSkill.S21
        },
        1,
        new SignalSkill[]{
            SignalSkill.S111,
            SignalSkill.S112
        },
        1,
        new SignalSkill[]{
            SignalSkill.S811,
            SignalSkill.S812,
            SignalSkill.S813
        }
    ),
    /**
     * Likewise S31 sits in both the first and the second group of this entry.
     */
    TE10(
        10,
        new SignalEnemy[]{
            SignalEnemy.C1604,
            SignalEnemy.C1902,
            SignalEnemy.C1907
        },
        1,
        new SignalSkill[]{
            SignalSkill.S11,
            SignalSkill.S12,
            SignalSkill.S31
        },
        2,
        new SignalSkill[]{
            SignalSkill.S21,
            SignalSkill.S22,
            SignalSkill.S31
        },
        1,
        new SignalSkill[]{
            SignalSkill.S221,
            SignalSkill.S222
        },
        1,
        new SignalSkill[]{
            SignalSkill.S411,
            SignalSkill.S412
        }
    ),
    /**
     * Every group has count 1, over arrays of three, two, three and three skills.
     */
    TE11(
        11,
        new SignalEnemy[]{
            SignalEnemy.C1610,
            SignalEnemy.C1906,
            SignalEnemy.C1908
        },
        1,
        new SignalSkill[]{
            SignalSkill.S411,
            SignalSkill.S412,
            SignalSkill.S413
        },
        1,
        new SignalSkill[]{
            SignalSkill.S41,
            SignalSkill.S42
        },
        1,
        new SignalSkill[]{
            SignalSkill.S511,
            SignalSkill.S512,
            SignalSkill.S513
        },
        1,
        new SignalSkill[]{
            SignalSkill.S521,
            SignalSkill.S522,
            SignalSkill.S523
        }
    ),
    /**
     * Shares enemy C1507 with TE3, so an enemy constant may appear in several entries.
     */
    TE12(
        12,
        new SignalEnemy[]{
            SignalEnemy.C1506,
            SignalEnemy.C1507
        },
        1,
        new SignalSkill[]{
            SignalSkill.S111,
            SignalSkill.S112
        },
        1,
        new SignalSkill[]{
            SignalSkill.S11,
            SignalSkill.S12
        },
        2,
        new SignalSkill[]{
            SignalSkill.S31,
            SignalSkill.S41
        },
        1,
        new SignalSkill[]{
            SignalSkill.S241
        }
    ),
    /**
     * Groups three and four each pair count 2 with two skills.
     */
    TE13(
        13,
        new SignalEnemy[]{
            SignalEnemy.C1101,
            SignalEnemy.C1102
        },
        1,
        new SignalSkill[]{
            SignalSkill.S51,
            SignalSkill.S52
        },
        1,
        new SignalSkill[]{
            SignalSkill.S311,
            SignalSkill.S312
        },
        2,
        new SignalSkill[]{
            SignalSkill.S331,
            SignalSkill.S421
        },
        2,
        new SignalSkill[]{
            SignalSkill.S411,
            SignalSkill.S412
        }
    ),
    /**
     * TE14 to TE16 each field one enemy and use only the first group, drawing on S941 to S944.
     * Their counts are 1, 2 and 3 in turn.
     */
    TE14(
        14,
        new SignalEnemy[]{
            SignalEnemy.C1010
        },
        1,
        new SignalSkill[]{
            SignalSkill.S941,
            SignalSkill.S942
        },
        0,
        new SignalSkill[]{},
        0,
        new SignalSkill[]{},
        0,
        new SignalSkill[]{}
    ),
    /**
     * Count 2 over three skills in group one. Groups two to four are unused.
     */
    TE15(
        15,
        new SignalEnemy[]{
            SignalEnemy.C1011
        },
        2,
        new SignalSkill[]{
            SignalSkill.S941,
            SignalSkill.S942,
            SignalSkill.S943
        },
        0,
        new SignalSkill[]{},
        0,
        new SignalSkill[]{},
        0,
        new SignalSkill[]{}
    ),
    /**
     * Count 3 equals the three-skill array. C1012 also appears in TE1's lineup and alone in TE30.
     */
    TE16(
        16,
        new SignalEnemy[]{
            SignalEnemy.C1012
        },
        3,
        new SignalSkill[]{
            SignalSkill.S942,
            SignalSkill.S943,
            SignalSkill.S944
        },
        0,
        new SignalSkill[]{},
        0,
        new SignalSkill[]{},
        0,
        new SignalSkill[]{}
    ),
    /**
     * Group one pairs count 2 with two skills. Group four does the same with S411 and S412.
     */
    TE17(
        17,
        new SignalEnemy[]{
            SignalEnemy.C1202,
            SignalEnemy.C1307
        },
        2,
        new SignalSkill[]{
            SignalSkill.S11,
            SignalSkill.S12
        },
        1,
        new SignalSkill[]{
            SignalSkill.S31,
            SignalSkill.S32
        },
        1,
        new SignalSkill[]{
            SignalSkill.S511,
            SignalSkill.S512
        },
        2,
        new SignalSkill[]{
            SignalSkill.S411,
            SignalSkill.S412
        }
    ),
    /**
     * Same count layout as TE17 (2, 1, 1, 2), with different skills in the first three groups.
     */
    TE18(
        18,
        new SignalEnemy[]{
            SignalEnemy.C1302,
            SignalEnemy.C1306
        },
        2,
        new SignalSkill[]{
            SignalSkill.S21,
            SignalSkill.S22
        },
        1,
        new SignalSkill[]{
            SignalSkill.S121,
            SignalSkill.S122
        },
        1,
        new SignalSkill[]{
            SignalSkill.S311,
            SignalSkill.S312
        },
        2,
        new SignalSkill[]{
            SignalSkill.S411,
            SignalSkill.S412
        }
    ),
    /**
     * Same lineup as TE34, C1307 then C1311. Group four's count 3 matches its three skills.
     */
    TE19(
        19,
        new SignalEnemy[]{
            SignalEnemy.C1307,
            SignalEnemy.C1311
        },
        1,
        new SignalSkill[]{
            SignalSkill.S151,
            SignalSkill.S152,
            SignalSkill.S153
        },
        1,
        new SignalSkill[]{
            SignalSkill.S242
        },
        1,
        new SignalSkill[]{
            SignalSkill.S412
        },
        3,
        new SignalSkill[]{
            SignalSkill.S12,
            SignalSkill.S22,
            SignalSkill.S32
        }
    ),
    /**
     * Four enemies. Groups one and two each take count 2 over two skills, and group four is
     * unused.
     */
    TE20(
        20,
        new SignalEnemy[]{
            SignalEnemy.C1008,
            SignalEnemy.C1009,
            SignalEnemy.C1606,
            SignalEnemy.C1607
        },
        2,
        new SignalSkill[]{
            SignalSkill.S11,
            SignalSkill.S12
        },
        2,
        new SignalSkill[]{
            SignalSkill.S21,
            SignalSkill.S22
        },
        1,
        new SignalSkill[]{
            SignalSkill.S621,
            SignalSkill.S622
        },
        0,
        new SignalSkill[]{}
    ),
    /**
     * Two enemies. Group three pairs count 2 with S512 and S513.
     */
    TE21(
        21,
        new SignalEnemy[]{
            SignalEnemy.C2007,
            SignalEnemy.C2008
        },
        1,
        new SignalSkill[]{
            SignalSkill.S133,
            SignalSkill.S134
        },
        1,
        new SignalSkill[]{
            SignalSkill.S122,
            SignalSkill.S123
        },
        2,
        new SignalSkill[]{
            SignalSkill.S512,
            SignalSkill.S513
        },
        1,
        new SignalSkill[]{
            SignalSkill.S622,
            SignalSkill.S623
        }
    ),
    /**
     * One enemy. Group four pairs count 2 with S111 and S211.
     */
    TE22(
        22,
        new SignalEnemy[]{
            SignalEnemy.C1701
        },
        1,
        new SignalSkill[]{
            SignalSkill.S61,
            SignalSkill.S62
        },
        1,
        new SignalSkill[]{
            SignalSkill.S421,
            SignalSkill.S422
        },
        1,
        new SignalSkill[]{
            SignalSkill.S31,
            SignalSkill.S32
        },
        2,
        new SignalSkill[]{
            SignalSkill.S111,
            SignalSkill.S211
        }
    ),
    /**
     * Group four's count 3 matches its three skills, S311 to S313.
     */
    TE23(
        23,
        new SignalEnemy[]{
            SignalEnemy.C1702,
            SignalEnemy.C1703
        },
        1,
        new SignalSkill[]{
            SignalSkill.S11,
            SignalSkill.S12
        },
        1,
        new SignalSkill[]{
            SignalSkill.S21,
            SignalSkill.S22
        },
        1,
        new SignalSkill[]{
            SignalSkill.S31,
            SignalSkill.S32
        },
        3,
        new SignalSkill[]{
            SignalSkill.S311,
            SignalSkill.S312,
            SignalSkill.S313
        }
    ),
    /**
     * One enemy. Group four pairs count 2 with S521 and S522.
     */
    TE24(
        24,
        new SignalEnemy[]{
            SignalEnemy.C1708
        },
        1,
        new SignalSkill[]{
            SignalSkill.S41,
            SignalSkill.S42
        },
        1,
        new SignalSkill[]{
            SignalSkill.S121,
            SignalSkill.S122
        },
        1,
        new SignalSkill[]{
            SignalSkill.S511,
            SignalSkill.S512
        },
        2,
        new SignalSkill[]{
            SignalSkill.S521,
            SignalSkill.S522
        }
    ),
    /**
     * TE25 to TE27 share the lone enemy C1709 and differ only in the one skill of group one: S952,
     * S953 and S954 in turn.
     */
    TE25(
        25,
        new SignalEnemy[]{
            SignalEnemy.C1709
        },
        1,
        new SignalSkill[]{
            SignalSkill.S952
        },
        0,
        new SignalSkill[]{},
        0,
        new SignalSkill[]{},
        0,
        new SignalSkill[]{}
    ),
    /**
     * Differs from TE25 only in carrying S953.
     */
    TE26(
        26,
        new SignalEnemy[]{
            SignalEnemy.C1709
        },
        1,
        new SignalSkill[]{
            SignalSkill.S953
        },
        0,
        new SignalSkill[]{},
        0,
        new SignalSkill[]{},
        0,
        new SignalSkill[]{}
    ),
    /**
     * Differs from TE25 only in carrying S954.
     */
    TE27(
        27,
        new SignalEnemy[]{
            SignalEnemy.C1709
        },
        1,
        new SignalSkill[]{
            SignalSkill.S954
        },
        0,
        new SignalSkill[]{},
        0,
        new SignalSkill[]{},
        0,
        new SignalSkill[]{}
    ),
    /**
     * Six enemies, some of which also appear in other lineups, such as C1104 in TE4 and C1310 in
     * TE8. Group four is unused.
     */
    TE28(
        28,
        new SignalEnemy[]{
            SignalEnemy.C1104,
            SignalEnemy.C1308,
            SignalEnemy.C1310,
            SignalEnemy.C1604,
            SignalEnemy.C1801,
            SignalEnemy.C1907
        },
        2,
        new SignalSkill[]{
            SignalSkill.S12,
            SignalSkill.S22,
            SignalSkill.S32
        },
        2,
        new SignalSkill[]{
            SignalSkill.S222,
            SignalSkill.S312,
            SignalSkill.S412
        },
        1,
        new SignalSkill[]{
            SignalSkill.S912
        },
        0,
        new SignalSkill[]{}
    ),
    /**
     * Every group lists three skills. Only group four has count 2.
     */
    TE29(
        29,
        new SignalEnemy[]{
            SignalEnemy.C1511
        },
        1,
        new SignalSkill[]{
            SignalSkill.S241,
            SignalSkill.S242,
            SignalSkill.S243
        },
        1,
        new SignalSkill[]{
            SignalSkill.S231,
            SignalSkill.S232,
            SignalSkill.S233
        },
        1,
        new SignalSkill[]{
            SignalSkill.S111,
            SignalSkill.S112,
            SignalSkill.S113
        },
        2,
        new SignalSkill[]{
            SignalSkill.S31,
            SignalSkill.S32,
            SignalSkill.S33
        }
    ),
    /**
     * Single enemy C1012 with all four groups filled, each pairing count 1 with three skills.
     */
    TE30(
        30,
        new SignalEnemy[]{
            SignalEnemy.C1012
        },
        1,
        new SignalSkill[]{
            SignalSkill.S41,
            SignalSkill.S42,
            SignalSkill.S43
        },
        1,
        new SignalSkill[]{
            SignalSkill.S421,
            SignalSkill.S422,
            SignalSkill.S423
        },
        1,
        new SignalSkill[]{
            SignalSkill.S111,
            SignalSkill.S112,
            SignalSkill.S113
        },
        1,
        new SignalSkill[]{
            SignalSkill.S911,
            SignalSkill.S912,
            SignalSkill.S913
        }
    ),
    /**
     * Group two pairs count 2 with S32 and S33.
     */
    TE31(
        31,
        new SignalEnemy[]{
            SignalEnemy.C1501,
            SignalEnemy.C1502
        },
        1,
        new SignalSkill[]{
            SignalSkill.S12,
            SignalSkill.S13
        },
        2,
        new SignalSkill[]{
            SignalSkill.S32,
            SignalSkill.S33
        },
        1,
        new SignalSkill[]{
            SignalSkill.S112,
            SignalSkill.S113
        },
        1,
        new SignalSkill[]{
            SignalSkill.S62,
            SignalSkill.S63
        }
    ),
    /**
     * Shares C1907 with TE9, TE10 and TE28. Group two pairs count 2 with two skills.
     */
    TE32(
        32,
        new SignalEnemy[]{
            SignalEnemy.C1907,
            SignalEnemy.C1909
        },
        1,
        new SignalSkill[]{
            SignalSkill.S42,
            SignalSkill.S43
        },
        2,
        new SignalSkill[]{
            SignalSkill.S312,
            SignalSkill.S313
        },
        1,
        new SignalSkill[]{
            SignalSkill.S322,
            SignalSkill.S323
        },
        1,
        new SignalSkill[]{
            SignalSkill.S161,
            SignalSkill.S162
        }
    ),
    /**
     * Group one's count 3 matches its three skills. The other groups each take count 1 over three
     * skills.
     */
    TE33(
        33,
        new SignalEnemy[]{
            SignalEnemy.C1203,
            SignalEnemy.C1204,
            SignalEnemy.C1208
        },
        3,
        new SignalSkill[]{
            SignalSkill.S11,
            SignalSkill.S12,
            SignalSkill.S13
        },
        1,
        new SignalSkill[]{
            SignalSkill.S31,
            SignalSkill.S32,
            SignalSkill.S33
        },
        1,
        new SignalSkill[]{
            SignalSkill.S511,
            SignalSkill.S512,
            SignalSkill.S513
        },
        1,
        new SignalSkill[]{
            SignalSkill.S521,
            SignalSkill.S522,
            SignalSkill.S523
        }
    ),
    /**
     * Same lineup as TE19 with lighter groups. Only group four has count 2.
     */
    TE34(
        34,
        new SignalEnemy[]{
            SignalEnemy.C1307,
            SignalEnemy.C1311
        },
        1,
        new SignalSkill[]{
            SignalSkill.S151,
            SignalSkill.S152
        },
        1,
        new SignalSkill[]{
            SignalSkill.S161,
            SignalSkill.S162
        },
        1,
        new SignalSkill[]{
            SignalSkill.S241,
            SignalSkill.S242
        },
        2,
        new SignalSkill[]{
            SignalSkill.S411,
            SignalSkill.S412
        }
    ),
    /**
     * The lineup repeats C1901 five times before C1910. The repeats are kept as separate array
     * slots, so Enemys().length is 6.
     */
    TE35(
        35,
        new SignalEnemy[]{
            SignalEnemy.C1901,
            SignalEnemy.C1901,
            SignalEnemy.C1901,
            SignalEnemy.C1901,
            SignalEnemy.C1901,
            SignalEnemy.C1910
        },
        1,
        new SignalSkill[]{
            SignalSkill.S51,
            SignalSkill.S52
        },
        1,
        new SignalSkill[]{
            SignalSkill.S41,
            SignalSkill.S421,
            SignalSkill.S511
        },
        1,
        new SignalSkill[]{
            SignalSkill.S821,
            SignalSkill.S822
        },
        3,
        new SignalSkill[]{
            SignalSkill.S411,
            SignalSkill.S412,
            SignalSkill.S413
        }
    ),
    /**
     * Group two and group four each pair count 2 with two skills.
     */
    TE36(
        36,
        new SignalEnemy[]{
            SignalEnemy.C1512,
            SignalEnemy.C1611
        },
        1,
        new SignalSkill[]{
            SignalSkill.S341,
            SignalSkill.S342
        },
        2,
        new SignalSkill[]{
            SignalSkill.S311,
            SignalSkill.S312
        },
        1,
        new SignalSkill[]{
            SignalSkill.S141,
            SignalSkill.S142
        },
        2,
        new SignalSkill[]{
            SignalSkill.S13,
            SignalSkill.S23
        }
    ),
    /**
     * Every group pairs count 1 with two skills.
     */
    TE37(
        37,
        new SignalEnemy[]{
            SignalEnemy.C1904,
            SignalEnemy.C1911
        },
        1,
        new SignalSkill[]{
            SignalSkill.S71,
            SignalSkill.S72
        },
        1,
        new SignalSkill[]{
            SignalSkill.S222,
            SignalSkill.S223
        },
        1,
        new SignalSkill[]{
            SignalSkill.S412,
            SignalSkill.S413
        },
        1,
        new SignalSkill[]{
            SignalSkill.S612,
            SignalSkill.S613
        }
    ),
    /**
     * Each group holds a single skill. Group one pairs count 3 with S43 alone.
     */
    TE38(
        38,
        new SignalEnemy[]{
            SignalEnemy.C1906
        },
        3,
        new SignalSkill[]{
            SignalSkill.S43
        },
        1,
        new SignalSkill[]{
            SignalSkill.S143
        },
        1,
        new SignalSkill[]{
            SignalSkill.S513
        },
        1,
        new SignalSkill[]{
            SignalSkill.S623
        }
    ),
    /**
     * Same first three groups as TE38 but with enemy C1912. Group four lists S952 twice, so its
     * array length of 3 includes the repeat.
     */
    TE39(
        39,
        new SignalEnemy[]{
            SignalEnemy.C1912
        },
        3,
        new SignalSkill[]{
            SignalSkill.S43
        },
        1,
        new SignalSkill[]{
            SignalSkill.S143
        },
        1,
        new SignalSkill[]{
            SignalSkill.S513
        },
        1,
        new SignalSkill[]{
            SignalSkill.S952,
            SignalSkill.S952,
            SignalSkill.S953
        }
    ),
    /**
     * Same lineup as TE4. Group two pairs count 5 with three skills, the largest count in the
     * table, and groups three and four are unused.
     */
    TE40(
        40,
        new SignalEnemy[]{
            SignalEnemy.C1002,
            SignalEnemy.C1104,
            SignalEnemy.C1108,
            SignalEnemy.C1207,
            SignalEnemy.C1305,
            SignalEnemy.C1801
        },
        1,
        new SignalSkill[]{
            SignalSkill.S714
        },
        5,
        new SignalSkill[]{
            SignalSkill.S71,
            SignalSkill.S72,
            SignalSkill.S73
        },
        0,
        new SignalSkill[]{},
        0,
        new SignalSkill[]{}
    ),
    /**
     * Same lineup as TE5. Group four pairs count 3 with the single skill S12.
     */
    TE41(
        41,
        new SignalEnemy[]{
            SignalEnemy.C1503,
            SignalEnemy.C1508,
            SignalEnemy.C1611,
            SignalEnemy.C2505,
            SignalEnemy.C2506,
            SignalEnemy.C2507
        },
        1,
        new SignalSkill[]{
            SignalSkill.S422,
            SignalSkill.S423
        },
        1,
        new SignalSkill[]{
            SignalSkill.S142,
            SignalSkill.S143
        },
        1,
        new SignalSkill[]{
            SignalSkill.S612,
            SignalSkill.S613
        },
        3,
        new SignalSkill[]{
            SignalSkill.S12
        }
    ),
    /**
     * Same lineup as TE6. This last entry ends with the semicolon that closes the constant list,
     * so new entries go before it.
     */
    TE42(
        42,
        new SignalEnemy[]{
            SignalEnemy.C1610,
            SignalEnemy.C2501,
            SignalEnemy.C2502,
            SignalEnemy.C2503,
            SignalEnemy.C2504
        },
        1,
        new SignalSkill[]{
            SignalSkill.S43,
            SignalSkill.S44
        },
        1,
        new SignalSkill[]{
            SignalSkill.S512
        },
        1,
        new SignalSkill[]{
            SignalSkill.S522
        },
        3,
        new SignalSkill[]{
            SignalSkill.S23,
            SignalSkill.S33,
            SignalSkill.S53
        }
    );

    /**
     * Lookup key read by findByID. It is independent of ordinal().
     */
    private final int ID;
    /**
     * Enemy lineup. It may hold repeats (TE35) and is never empty in this table.
     */
    private final SignalEnemy[] ENEMYS;
    /**
     * SKILL1_NUM to SKILL4_NUM pair by number with SKILL1 to SKILL4. Nothing here checks a count
     * against its array's length.
     */
    private final int SKILL1_NUM;
    private final SignalSkill[] SKILL1;
    private final int SKILL2_NUM;
    private final SignalSkill[] SKILL2;
    private final int SKILL3_NUM;
    private final SignalSkill[] SKILL3;
    private final int SKILL4_NUM;
    private final SignalSkill[] SKILL4;
    /**
     * Arguments come in the order id, lineup, then four count-and-array pairs. Swapping a count
     * with its array will not compile because the types differ, but swapping two whole groups will
     * compile and silently change the entry.
     */
    SignalEnemyTrial(int id, SignalEnemy[] enemy, int skill1Num, SignalSkill[] skill1, int skill2Num, SignalSkill[] skill2, int skill3Num, SignalSkill[] skill3, int skill4Num, SignalSkill[] skill4) {
        this.ID = id;
        // Stores the caller's array itself rather than a copy, so Enemys() exposes the same object
        // built in the constant list.
        this.ENEMYS = enemy;
        this.SKILL1_NUM = skill1Num;
        this.SKILL1 = skill1;
        this.SKILL2_NUM = skill2Num;
        this.SKILL2 = skill2;
        this.SKILL3_NUM = skill3Num;
        this.SKILL3 = skill3;
        this.SKILL4_NUM = skill4Num;
        this.SKILL4 = skill4;
    }
    /**
     * Scans values(), which builds a fresh array on each call, so a lookup checks at most 42 IDs.
     * It returns the first constant whose ID matches; for example, 38 gives TE38.
     */
    public static SignalEnemyTrial findByID(int id) {
        for (SignalEnemyTrial value : SignalEnemyTrial.values()) {
            if (value.ID == id) {
                return value;
            }
        }
        // Reached when no constant carries the requested ID, such as 0 or 43, so callers must
        // handle null.
        return null;
    }
    /**
     * Returns the stored array itself. Writing into it changes that entry for every later caller.
     */
    public SignalEnemy[] Enemys() {
        return this.ENEMYS;
    }
    /**
     * May exceed Skill1().length, as in TE38 (3 against one skill). A value of 0 comes with an
     * empty array.
     */
    public int Skill1Num() {
        return this.SKILL1_NUM;
    }
    /**
     * Group one is never empty in this table; every entry has Skill1Num() of at least 1.
     */
    public SignalSkill[] Skill1() {
        return this.SKILL1;
    }
    /**
     * Zero for TE14 to TE16 and TE25 to TE27, whose only used group is the first.
     */
    public int Skill2Num() {
        return this.SKILL2_NUM;
    }
    /**
     * Returned without copying. It is empty exactly where Skill2Num() is 0.
     */
    public SignalSkill[] Skill2() {
        return this.SKILL2;
    }
    /**
     * Zero for TE8, TE14 to TE16, TE25 to TE27 and TE40.
     */
    public int Skill3Num() {
        return this.SKILL3_NUM;
    }
    /**
     * The shared array. It is empty exactly where Skill3Num() is 0.
     */
    public SignalSkill[] Skill3() {
        return this.SKILL3;
    }
    /**
     * Ranges from 0 to 3 in this table. It is 0 for TE1, TE2, TE6, TE8, TE14 to TE16, TE20, TE25
     * to TE28 and TE40.
     */
    public int Skill4Num() {
        return this.SKILL4_NUM;
    }
    /**
     * The shared array. It is empty exactly where Skill4Num() is 0.
     */
    public SignalSkill[] Skill4() {
        return this.SKILL4;
    }
}
