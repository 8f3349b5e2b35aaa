/*
 * Drives fragment navigation in whichever activity StolApp reports as current, building androidx
 * fragment transactions with optional slide animations and keeping its own record of the visible
 * fragment. Each show, reset and pop first checks that the activity exists, is not finishing or
 * destroyed and, from API 26, is not running an activity transition; if a check fails the call
 * does nothing. Alongside each transaction the tracked fragment gets onViewDisappear and the
 * incoming one gets setParams then onViewAppear, so these callbacks follow this class's calls
 * rather than the fragment manager's own lifecycle.
 */
package com.draberix.stol_mobile.services.fragmentnavigator;

import android.content.Context;
import android.os.Build;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.draberix.stol_mobile.R;
import com.draberix.stol_mobile.StolApp;
import com.draberix.stol_mobile.utils.ThreadUtils;
import com.draberix.stol_mobile.view.activities.AbstractBaseActivity;
import com.draberix.stol_mobile.view.fragments.AbstractBaseFragment;

import javax.inject.Inject;

public class FragmentNavigator implements IFragmentNavigator
{
    /**
     * Only the two horizontal values set animations below; NO_ANIMATION and both vertical values
     * fall through each switch and leave the transaction without custom animations.
     */
    public enum SlideAnimation
    {
        NO_ANIMATION,
        SLIDE_LEFT_TO_RIGHT,
        SLIDE_RIGHT_TO_LEFT,
        SLIDE_TOP_TO_BOTTOM,
        SLIDE_BOTTOM_TO_TOP
    }

    private Context context;

    /**
     * The fragment this class last showed or restored; showFragment switches it at once even
     * though its commit runs inside runOnUiThread, so it can name a fragment not yet attached.
     */
    private AbstractBaseFragment currentFragment;

    @Inject
    public FragmentNavigator(Context context)
    {
        this.context = context;
    }

    @Override
    public void showFragment(int idContainer, AbstractBaseFragment nextFragment, SlideAnimation animation)
    {
        showFragment(idContainer, nextFragment, animation, false);
    }

    @Override
    public void showFragment(int idContainer, AbstractBaseFragment nextFragment, SlideAnimation animation, boolean removePreviousFromStack)
    {
        showFragment(idContainer, nextFragment, animation, removePreviousFromStack, null, null);
    }

    @Override
    public void showFragment(int idContainer, AbstractBaseFragment nextFragment, SlideAnimation animation, boolean removePreviousFromStack, Object params)
    {
        showFragment(idContainer, nextFragment, animation, removePreviousFromStack, params, null);
    }

    @Override
    public void showFragment(int idContainer, AbstractBaseFragment nextFragment, SlideAnimation animation, boolean removePreviousFromStack, Object params, Runnable afterExecution)
    {
        // The injected context must be the StolApp application object, since it is cast to reach
        // the current activity.
        AbstractBaseActivity activity = (AbstractBaseActivity) ((StolApp) context).getCurrentActivity();

        if (activity != null)
        {
            FragmentManager fragmentManager = activity.getSupportFragmentManager();

            // When this guard fails nothing happens: no transaction, no callbacks, and
            // afterExecution is not run.
            if (fragmentManager != null &&
                    !activity.isFinishing() &&
                    !activity.isDestroyed() &&
                    (Build.VERSION.SDK_INT < Build.VERSION_CODES.O || !activity.isActivityTransitionRunning()))
            {
                FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();

                switch (animation)
                {
                    case SLIDE_LEFT_TO_RIGHT:
                        fragmentTransaction.setCustomAnimations(R.anim.slide_enter_from_left_to_right, R.anim.slide_exit_from_left_to_right);
                        break;

                    case SLIDE_RIGHT_TO_LEFT:
                        // The four-argument form also sets pop animations, so leaving this
                        // fragment through the back stack slides left to right.
                        fragmentTransaction.setCustomAnimations(R.anim.slide_enter_from_right_to_left, R.anim.slide_exit_from_right_to_left, R.anim.slide_enter_from_left_to_right, R.anim.slide_exit_from_left_to_right);
                        break;
                }

                // Adding and committing go through ThreadUtils.runOnUiThread while the callbacks
                // below run on the calling thread, so onViewAppear and afterExecution may run
                // before the fragment is in the container.
                ThreadUtils.runOnUiThread(() -> {

                    try
                    {
                        // The simple class name serves as both tag and back-stack name, so two
                        // instances of one class share them.
                        String fragmentTag = nextFragment.getClass().getSimpleName();

                        if (removePreviousFromStack)
                        {
                            // replace removes whatever fragments the container holds; add stacks
                            // the new one over them and leaves them attached.
                            fragmentTransaction.replace(idContainer, nextFragment, fragmentTag);
                        }
                        else
                        {
                            fragmentTransaction.add(idContainer, nextFragment, fragmentTag);
                        }

                        if (fragmentTransaction.isAddToBackStackAllowed())
                        {
                            fragmentTransaction.addToBackStack(fragmentTag);
                        }

                        fragmentTransaction.commit();
                    }
                    catch (Exception e)
                    {
                        // Failures while adding or committing are only printed, and the tracked
                        // fragment is switched regardless.
                        e.printStackTrace();
                    }
                });

                if (currentFragment != null)
                {
                    currentFragment.onViewDisappear();
                }

                currentFragment = nextFragment;

                // setParams comes before onViewAppear so the fragment can read its parameters when
                // it appears.
                currentFragment.setParams(params);
                currentFragment.onViewAppear();

                if (afterExecution != null)
                {
                    afterExecution.run();
                }
            }
        }
    }

    @Override
    public void resetStackAndShowTab(int idContainer, AbstractBaseFragment nextFragment)
    {
        resetStackAndShowFragment(idContainer, nextFragment, null);
    }

    @Override
    public void resetStackAndShowFragment(int idContainer, AbstractBaseFragment nextFragment, Object params)
    {
        if (context != null && ((StolApp) context).getCurrentActivity() != null)
        {
            AbstractBaseActivity activity = (AbstractBaseActivity) ((StolApp) context).getCurrentActivity();

            FragmentManager fragmentManager = activity.getSupportFragmentManager();

            if (fragmentManager != null &&
                    !activity.isFinishing() &&
                    !activity.isDestroyed() &&
                    (Build.VERSION.SDK_INT < Build.VERSION_CODES.O || !activity.isActivityTransitionRunning()))
            {
                FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();

                // Callbacks run before the transaction is committed, so the new fragment hears
                // onViewAppear before it is attached.
                if (currentFragment != null)
                {
                    currentFragment.onViewDisappear();
                }

                currentFragment = nextFragment;
                currentFragment.setParams(params);
                currentFragment.onViewAppear();

                fragmentTransaction
                        .add(idContainer, nextFragment)
                        .addToBackStack(nextFragment.getClass().getSimpleName());

                // One popBackStack per existing entry is queued ahead of the commit below, so the
                // pops run first and the new fragment ends up as the only entry; with three
                // entries, three pops are queued and then the add.
                for (int i = fragmentManager.getBackStackEntryCount(); i > 0; i--)
                {
                    fragmentManager.popBackStack();
                }

                fragmentTransaction.commit();
            }
        }
    }

    @Override
    public boolean popFragment()
    {
        return popFragment(SlideAnimation.SLIDE_LEFT_TO_RIGHT);
    }

    @Override
    public boolean popFragment(SlideAnimation animation)
    {
        return popFragment(animation, null);
    }

    @Override
    public boolean popFragment(SlideAnimation animation, Object params)
    {
        if (context != null && ((StolApp) context).getCurrentActivity() != null)
        {
            AbstractBaseActivity activity = (AbstractBaseActivity) ((StolApp) context).getCurrentActivity();

            FragmentManager fragmentManager = activity.getSupportFragmentManager();

            // Requires at least one back-stack entry; otherwise, or when the activity checks fail,
            // nothing is changed and false is returned.
            if (fragmentManager != null &&
                    fragmentManager.getBackStackEntryCount() > 0 &&
                    !activity.isFinishing() &&
                    !activity.isDestroyed() &&
                    (Build.VERSION.SDK_INT < Build.VERSION_CODES.O || !activity.isActivityTransitionRunning()))
            {
                FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();

                switch (animation)
                {
                    case SLIDE_LEFT_TO_RIGHT:
                        fragmentTransaction.setCustomAnimations(R.anim.slide_enter_from_left_to_right, R.anim.slide_exit_from_left_to_right);
                        break;

                    case SLIDE_RIGHT_TO_LEFT:
                        fragmentTransaction.setCustomAnimations(R.anim.slide_enter_from_right_to_left, R.anim.slide_exit_from_right_to_left, R.anim.slide_enter_from_left_to_right, R.anim.slide_exit_from_left_to_right);
                        break;
                }

                if (currentFragment != null)
                {
                    currentFragment.onViewDisappear();
                }

                if (fragmentManager.getFragments().size() > 1)
                {
                    // The second-to-last fragment in the manager is taken as the one revealed by
                    // the pop: with A, B and C added, B becomes current. If it is not an
                    // AbstractBaseFragment, the tracked fragment stays as it was.
                    Fragment previousFragment = fragmentManager.getFragments().get(fragmentManager.getFragments().size() - 2);

                    if (previousFragment instanceof AbstractBaseFragment)
                    {
                        currentFragment = (AbstractBaseFragment) previousFragment;

                        currentFragment.setParams(params);
                        currentFragment.onViewAppear();
                    }
                }

                // popBackStack performs the removal; the transaction committed after it carries
                // only the animation settings from the switch above.
                fragmentManager.popBackStack();
                fragmentTransaction.commit();

                // True means the pop was queued, not that it has finished.
                return true;
            }
        }

        return false;
    }

    @Override
    public AbstractBaseFragment actualFragment()
    {
        return currentFragment;
    }

    @Override
    public void setActualFragment(AbstractBaseFragment fragment)
    {
        // Replaces the tracked fragment without calling onViewDisappear or onViewAppear on either
        // fragment.
        this.currentFragment = fragment;
    }
}
