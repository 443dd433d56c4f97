/*
 * Voice search for MediaScrollFragment, keyed by its channelId, which is read only once the final
 * result comes in.
 */
package com.eldero.android.product.rgrm.media.fragment;

import com.eldero.android.product.rgrm.base.VoiceSearchOpener;

/** The voice search of the media page, in the page's channel. */
class AudioCallback extends VoiceSearchOpener {

    AudioCallback(MediaScrollFragment fragment) {
        super(fragment, () -> fragment.channelId);
    }
}
