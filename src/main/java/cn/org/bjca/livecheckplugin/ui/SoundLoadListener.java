/*
 * When the SoundPool sample with id 1 finishes loading, marks sound as loaded on the activity and
 * starts the check; other sample ids are ignored.
 */
package cn.org.bjca.livecheckplugin.ui;

import android.media.SoundPool;

class SoundLoadListener implements SoundPool.OnLoadCompleteListener{

    final LiveActivity activity;

    SoundLoadListener(LiveActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onLoadComplete(SoundPool soundPool, int sampleId, int status) {
        if (1 == sampleId){
            activity.soundLoaded = true;
            activity.startCheck();
        }
    }
}
