/*
 * Voice search for LifeFragment, keyed by its channelId, which is read only when the last result
 * arrives.
 */
package com.eldero.android.product.rgrm.life.fragment;

import com.eldero.android.product.rgrm.base.VoiceSearchOpener;

/** The voice search of the life page, in the page's channel. */
class VoiceListener extends VoiceSearchOpener {

    VoiceListener(LifeFragment fragment) {
        super(fragment, () -> fragment.channelId);
    }
}
