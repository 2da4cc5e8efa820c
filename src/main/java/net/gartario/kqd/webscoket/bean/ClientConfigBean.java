/*
 * Holds a client configuration: a uid, a qsig string, client parameters and a SysConfig of integer
 * switches. SysConfig starts with preset values, so a newly constructed instance has every setting
 * filled in before any setter runs. The top-level references start null and uid starts at 0 until
 * their setters are called.
 */
package net.gartario.kqd.webscoket.bean;

public final class ClientConfigBean {
    private CliParam cliparam;
    private SysConfig config;
    private String qsig;
    private int uid;

    public static final class CliParam {
        /**
         * The only field of CliParam. It defaults to 0 and is stored as given.
         */
        private int times;

        public int getTimes() {
            return this.times;
        }

        public void setTimes(int i) {
            this.times = i;
        }
    }

    public static final class SysConfig {
        /**
         * Every switch below starts at 1 except sys_show_rank, which starts at 2. These defaults
         * hold only for instances created through the constructor, because that is where field
         * initializers run.
         */
        private int sys_sound = 1;
        private int sys_goal_sound_home = 1;
        private int sys_goal_sound_away = 1;
        private int sys_lang = 1;
        private int sys_show_timeline = 1;
        private int sys_shake = 1;
        private int sys_red_shake = 1;
        private int sys_red_sound = 1;
        private int sys_show_cards = 1;
        /**
         * The only default that is not 1, so this switch is not limited to the values 0 and 1.
         */
        private int sys_show_rank = 2;
        private int sys_prompt_range = 1;
        private int user_push = 1;

        public int getSys_goal_sound_away() {
            return this.sys_goal_sound_away;
        }

        public int getSys_goal_sound_home() {
            return this.sys_goal_sound_home;
        }

        public int getSys_lang() {
            return this.sys_lang;
        }

        public int getSys_prompt_range() {
            return this.sys_prompt_range;
        }

        public int getSys_red_shake() {
            return this.sys_red_shake;
        }

        public int getSys_red_sound() {
            return this.sys_red_sound;
        }

        public int getSys_shake() {
            return this.sys_shake;
        }

        public int getSys_show_cards() {
            return this.sys_show_cards;
        }

        public int getSys_show_rank() {
            return this.sys_show_rank;
        }

        public int getSys_show_timeline() {
            return this.sys_show_timeline;
        }

        public int getSys_sound() {
            return this.sys_sound;
        }

        public int getUser_push() {
            return this.user_push;
        }

        /**
         * The setters store any int unchecked, negatives included, and each one overwrites its
         * preset default.
         */
        public void setSys_goal_sound_away(int i) {
            this.sys_goal_sound_away = i;
        }

        public void setSys_goal_sound_home(int i) {
            this.sys_goal_sound_home = i;
        }

        public void setSys_lang(int i) {
            this.sys_lang = i;
        }

        public void setSys_prompt_range(int i) {
            this.sys_prompt_range = i;
        }

        public void setSys_red_shake(int i) {
            this.sys_red_shake = i;
        }

        public void setSys_red_sound(int i) {
            this.sys_red_sound = i;
        }

        public void setSys_shake(int i) {
            this.sys_shake = i;
        }

        public void setSys_show_cards(int i) {
            this.sys_show_cards = i;
        }

        public void setSys_show_rank(int i) {
            this.sys_show_rank = i;
        }

        public void setSys_show_timeline(int i) {
            this.sys_show_timeline = i;
        }

        public void setSys_sound(int i) {
            this.sys_sound = i;
        }

        public void setUser_push(int i) {
            this.user_push = i;
        }
    }

    /**
     * Returns null until setCliparam runs, because no default CliParam is created.
     */
    public CliParam getCliparam() {
        return this.cliparam;
    }

    /**
     * The same applies here: the SysConfig defaults take effect only once an instance exists and
     * has been assigned.
     */
    public SysConfig getConfig() {
        return this.config;
    }

    public String getQsig() {
        return this.qsig;
    }

    public int getUid() {
        return this.uid;
    }

    public void setCliparam(CliParam cliParam) {
        this.cliparam = cliParam;
    }

    public void setConfig(SysConfig sysConfig) {
        this.config = sysConfig;
    }

    public void setQsig(String str) {
        this.qsig = str;
    }

    public void setUid(int i) {
        this.uid = i;
    }
}
