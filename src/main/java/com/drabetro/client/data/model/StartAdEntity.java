/*
 * Holds the splash advertisement's image list and total display time, with no parser.
 */
package com.drabetro.client.data.model;

import java.io.Serializable;
import java.util.List;

/** The start (splash) advertisement: the images it shows and the seconds they show in all. */
public class StartAdEntity implements Serializable {
    public List<String> showUrls;
    public int timeSize;
}
