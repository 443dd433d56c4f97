package com.eldero.android.product.rgrm.number.fragment;

import com.eldero.android.product.rgrm.base.VoiceSearchOpener;

/** The voice search of the number accounts page, in the page's column. */
class VoiceSearchListener extends VoiceSearchOpener {

    VoiceSearchListener(NumberFragment fragment) {
        super(fragment, () -> fragment.resourceId);
    }
}
