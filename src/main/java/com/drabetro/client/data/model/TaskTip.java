package com.drabetro.client.data.model;

import java.io.Serializable;

/** The tip of a task reward that a like or a collect may earn (the short video screen's results carry none). */
public class TaskTip implements Serializable {
}
