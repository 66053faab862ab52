// Stand-in for DKPlayer's control component (com.dueeeke.videoplayer.controller.IControlComponent):
// a view that a BaseVideoController keeps informed of the play state.
package com.dueeeke.videoplayer.controller;

import android.view.View;

public interface IControlComponent {
    /** Called when the component is added, so it can drive playback through the controller. */
    void attach(BaseVideoController controller);

    View getView();

    /** playState is one of the VideoView.STATE_* values. */
    void onPlayStateChanged(int playState);
}
