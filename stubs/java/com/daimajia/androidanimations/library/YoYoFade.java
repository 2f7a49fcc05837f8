// Stand-in for the fade variant of AndroidViewAnimations (YoYoFade/TechniquesFade), which is not
// served: it plays a plain fade in on a view.
package com.daimajia.androidanimations.library;

import android.animation.ObjectAnimator;
import android.view.View;

public class YoYoFade {

    private long duration;

    public static YoYoFade with(TechniquesFade technique) {
        return new YoYoFade();
    }

    public YoYoFade duration(long duration) {
        this.duration = duration;
        return this;
    }

    public void playOn(View view) {
        ObjectAnimator.ofFloat(view, View.ALPHA, 0f, 1f).setDuration(duration).start();
    }
}
