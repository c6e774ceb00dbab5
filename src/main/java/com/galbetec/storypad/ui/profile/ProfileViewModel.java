/*
 * Holds no state; ProfileFragment obtains one but never reads it.
 */
package com.galbetec.storypad.ui.profile;

import androidx.lifecycle.ViewModel;

public class ProfileViewModel extends ViewModel {

    public ProfileViewModel() {

    }
}
