/*
 * Handles the banner's close button: it empties the container the banner was shown in, then calls
 * the listener's onClose.
 */
package com.quavitra.mumudroidadapter;

import android.view.View;

public final class BannerCloseListener implements View.OnClickListener {

  public final BannerRenderer renderer;

  public BannerCloseListener(BannerRenderer renderer) {
    this.renderer = renderer;
  }

  @Override
  public final void onClick(View e) {
    renderer.callback.container.removeAllViews();
    if (renderer.callback.listener != null) {
      renderer.callback.listener.onClose();
    }
  }
}
