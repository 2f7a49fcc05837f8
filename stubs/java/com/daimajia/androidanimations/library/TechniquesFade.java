// Stand-in for the fade variant of AndroidViewAnimations (YoYoFade/TechniquesFade), which is not
// served: its one technique is a plain fade in.
package com.daimajia.androidanimations.library;

public enum TechniquesFade {
    Fade1
}
