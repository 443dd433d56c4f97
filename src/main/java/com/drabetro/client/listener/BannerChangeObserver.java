package com.drabetro.client.listener;

/** What watches a banner's pages (SpaceBannerView.addObserver). */
public interface BannerChangeObserver {
}
