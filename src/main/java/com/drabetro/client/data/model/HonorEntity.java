package com.drabetro.client.data.model;

import java.io.Serializable;

/** An honour of the user's that the share screen shows with the link (handed to it as "honorEntity"). */
public class HonorEntity implements Serializable {
}
