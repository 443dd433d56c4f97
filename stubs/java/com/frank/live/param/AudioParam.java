/* Stand-in for the FFmpegAndroid live pusher (com.frank.live, not served by Maven Central): the
 * audio settings of a push. */
package com.frank.live.param;

public class AudioParam {

    private final int sampleRate;
    private final int channelConfig;
    private final int audioFormat;
    private final int numChannels;

    public AudioParam(int sampleRate, int channelConfig, int audioFormat, int numChannels) {
        this.sampleRate = sampleRate;
        this.channelConfig = channelConfig;
        this.audioFormat = audioFormat;
        this.numChannels = numChannels;
    }

    public int getSampleRate() {
        return sampleRate;
    }

    public int getChannelConfig() {
        return channelConfig;
    }

    public int getAudioFormat() {
        return audioFormat;
    }

    public int getNumChannels() {
        return numChannels;
    }
}
