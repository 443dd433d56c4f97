/* Stand-in for TxtReaderLib (com.bifan, not served by Maven Central): why loading a text book failed. */
package com.bifan.txtreaderlib.bean;

public enum TxtMsg {
    FileNoExist,
    ReadError
}
