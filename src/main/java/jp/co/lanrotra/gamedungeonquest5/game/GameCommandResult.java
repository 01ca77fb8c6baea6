/*
 * Immutable outcome of one command, filled by calcDamage and read through public final fields. Its
 * total combines damage with the rate and hit factors.
 */
package jp.co.lanrotra.gamedungeonquest5.game;

import jp.co.lanrotra.gamedungeonquest5.signal.SignalAudioSound;
import jp.co.lanrotra.gamedungeonquest5.signal.SignalEffectModel;
import jp.co.lanrotra.gamedungeonquest5.signal.SignalImage;

public class GameCommandResult {
    public final long Damage;
    public final long Rate;
    public final long Hit;
    public final long Spike;
    public final SignalEffectModel Effect;
    public final SignalAudioSound Sound;
    public final SignalImage Msg;
    public final GameActorBuf Buf;

    public GameCommandResult(long dmg , SignalEffectModel effect, SignalAudioSound sound) {
        // Used when only damage, effect and sound matter: rate and hit are 1, and there is no
        // spike, message or buff.
        this(dmg, 1, 1, 0, effect, sound, null, null);
    }

    public GameCommandResult(long dmg, long rate, long hit, long spike,
                             SignalEffectModel effect, SignalAudioSound sound,
                             SignalImage msg,
                             GameActorBuf buf) {
        this.Damage = dmg;
        this.Rate = rate;
        this.Hit = hit;
        this.Spike = spike;
        this.Effect = effect;
        this.Sound = sound;
        this.Msg = msg;
        this.Buf = buf;
    }

    public long getTotalDamage(){
        // For example, 60 × 1 × 1 = 60, while a dodge sets Hit to 0 and makes the total 0.
        return Damage * Rate * Hit;
    }
}
