/*
 * On each SoundPool load completion, plays sample ID 1 once at full volume and normal rate.
 */
package audio.sound

import android.media.SoundPool

class SoundLoadCompleteListener : SoundPool.OnLoadCompleteListener {
    override fun onLoadComplete(soundPool: SoundPool, sampleId: Int, status: Int) {
        soundPool.play(
            1,
            1f,
            1f,
            0,
            0,
            1f
        )
    }
}
