/*
 * Empty ViewModel that PublicStoryFragment obtains; it holds no state.
 */
package com.galbetec.storypad.ui;

import androidx.lifecycle.ViewModel;

public class PublicStoryViewModel extends ViewModel {
}
