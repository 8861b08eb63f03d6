package com.braritro.digitalgold.fragments;

/**
 * Runs the fragment callback selected by {@code type}.
 */
public final class FragmentRunnable implements Runnable {
   public final int type;
   public final CommonBaseFragment fragment;

   /**
    * Creates a {@link Runnable} that runs the callback selected by {@code type} on the receiver object.
    *
    * @param fragment The receiver object.
    * @param type The callback to run.
    */
   public FragmentRunnable(CommonBaseFragment fragment, int type) {
      this.type = type;
      this.fragment = fragment;
   }


   @Override
   public final void run() {
      // Types 0–2 cast the fragment to HomeFragment and throw ClassCastException for other
      // subclasses. Any other type runs the activity-ready check, which works for any
      // CommonBaseFragment.
      switch (type) {
         case 0: ((HomeFragment) fragment).scrollMetalRateNext(); break;
         case 1: ((HomeFragment) fragment).advanceTopBanner(); break;
         case 2: ((HomeFragment) fragment).detectVisibleVideo(); break;
         default: CommonBaseFragment.runActivityReadyCheck(fragment); break;
      }
   }
}
