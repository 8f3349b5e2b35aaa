/*
 * Contract for fragment navigation implemented by FragmentNavigator: shorter showFragment and
 * popFragment overloads fill in defaults for the longer ones, and actualFragment and
 * setActualFragment read and replace the tracked visible fragment.
 */
package com.draberix.stol_mobile.services.fragmentnavigator;

import com.draberix.stol_mobile.view.fragments.AbstractBaseFragment;

public interface IFragmentNavigator
{
    void showFragment(int idContainer, AbstractBaseFragment nextFragment, FragmentNavigator.SlideAnimation animation);

    void showFragment(int idContainer, AbstractBaseFragment nextFragment, FragmentNavigator.SlideAnimation animation, boolean removePreviousFromStack);

    void showFragment(int idContainer, AbstractBaseFragment nextFragment, FragmentNavigator.SlideAnimation animation, boolean removePreviousFromStack, Object params);

    /**
     * params reaches the new fragment through setParams, and afterExecution runs after the show
     * only when the activity checks pass.
     */
    void showFragment(int idContainer, AbstractBaseFragment nextFragment, FragmentNavigator.SlideAnimation animation, boolean removePreviousFromStack, Object params, Runnable afterExecution);

    void resetStackAndShowTab(int idContainer, AbstractBaseFragment nextFragment);

    void resetStackAndShowFragment(int idContainer, AbstractBaseFragment nextFragment, Object params);

    boolean popFragment();

    boolean popFragment(FragmentNavigator.SlideAnimation animation);

    boolean popFragment(FragmentNavigator.SlideAnimation animation, Object params);

    AbstractBaseFragment actualFragment();

    void setActualFragment(AbstractBaseFragment fragment);
}
