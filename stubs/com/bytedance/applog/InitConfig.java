// Stand-in for ByteDance AppLog (com.bytedance.applog), which no registry serves: only the members this app calls. It logs what it is asked.
package com.bytedance.applog;

/** AppLog settings: app id, channel and a few switches, kept only to be logged. */
public class InitConfig {
    private final String aid;
    private final String channel;
    private int uriConfig;
    private boolean autoStart = true;
    private boolean abEnable;
    private boolean logEnable;
    private boolean enablePlay;

    public InitConfig(String aid, String channel) {
        this.aid = aid;
        this.channel = channel;
    }

    public String getAid() {
        return aid;
    }

    public String getChannel() {
        return channel;
    }

    public InitConfig setUriConfig(int uriConfig) {
        this.uriConfig = uriConfig;
        return this;
    }

    public InitConfig setAutoStart(boolean autoStart) {
        this.autoStart = autoStart;
        return this;
    }

    public InitConfig setAbEnable(boolean abEnable) {
        this.abEnable = abEnable;
        return this;
    }

    public InitConfig setLogEnable(boolean logEnable) {
        this.logEnable = logEnable;
        return this;
    }

    public InitConfig setEnablePlay(boolean enablePlay) {
        this.enablePlay = enablePlay;
        return this;
    }

    @Override
    public String toString() {
        return "InitConfig{aid=" + aid + ", channel=" + channel + ", uriConfig=" + uriConfig
                + ", autoStart=" + autoStart + ", abEnable=" + abEnable + ", logEnable=" + logEnable
                + ", enablePlay=" + enablePlay + "}";
    }
}
