/*
 * Plain data holder for one team's profile. Every field is a String, including counts, years and
 * ids, so numeric values reach callers unparsed. Each getter and setter returns or stores the
 * value exactly as given, with no validation or conversion. Any field stays null until its setter
 * is called. The nested KeyValue class pairs a name with a value in the same way and does not
 * touch the outer fields.
 */
package team;

/**
 * 球队信息
 */
 public final class TeamInfo {

     /**
      * Capacity is kept as text, so a value such as 18000 arrives as the string "18000". A caller
      * that needs a number has to parse it.
      */
     private String capacity;//球场容纳
     private String champ_season; //夺冠赛季

     public String getCapacity() {
         return capacity;
     }

     public String getChamp_season() {
         return champ_season;
     }

     /**
      * Returns the count as text. Arithmetic on it needs parsing, with null and non-numeric
      * content handled by the caller.
      */
     public String getChampion_count() {
         return champion_count;
     }

     public String getCity_cn() {
         return city_cn;
     }

     public String getConference_cn() {
         return conference_cn;
     }

     public String getDivision_cn() {
         return division_cn;
     }

     public String getGymnasium_cn() {
         return gymnasium_cn;
     }

     public String getHead_coach_cn() {
         return head_coach_cn;
     }

     public String getId() {
         return id;
     }

     public String getIntroduce() {
         return introduce;
     }

     public String getJoin_year() {
         return join_year;
     }

     public String getLeague_id() {
         return league_id;
     }

     public String getLeague_name() {
         return league_name;
     }

     public String getLogo() {
         return logo;
     }

     public String getName_big() {
         return name_big;
     }

     public String getName_cn() {
         return name_cn;
     }

     public void setCapacity(String capacity) {
         this.capacity = capacity;
     }

     public void setChamp_season(String champ_season) {
         this.champ_season = champ_season;
     }

     public void setChampion_count(String champion_count) {
         this.champion_count = champion_count;
     }

     public void setCity_cn(String city_cn) {
         this.city_cn = city_cn;
     }

     public void setConference_cn(String conference_cn) {
         this.conference_cn = conference_cn;
     }

     public void setDivision_cn(String division_cn) {
         this.division_cn = division_cn;
     }

     public void setGymnasium_cn(String gymnasium_cn) {
         this.gymnasium_cn = gymnasium_cn;
     }

     public void setHead_coach_cn(String head_coach_cn) {
         this.head_coach_cn = head_coach_cn;
     }

     public void setId(String id) {
         this.id = id;
     }

     public void setIntroduce(String introduce) {
         this.introduce = introduce;
     }

     public void setJoin_year(String join_year) {
         this.join_year = join_year;
     }

     public void setLeague_id(String league_id) {
         this.league_id = league_id;
     }

     public void setLeague_name(String league_name) {
         this.league_name = league_name;
     }

     public void setLogo(String logo) {
         this.logo = logo;
     }

     public void setName_big(String name_big) {
         this.name_big = name_big;
     }

     public void setName_cn(String name_cn) {
         this.name_cn = name_cn;
     }

     /**
      * These fields are declared after the accessors that use them. Java permits this for fields,
      * so the order has no effect.
      */
     private String champion_count;//夺冠次数
     private String city_cn;//所在城市
     private String conference_cn;
     private String division_cn;//所在区域
     private String gymnasium_cn;//球场名称
     private String head_coach_cn;//主教练
     private String id;//球队ID
     private String introduce;//介绍
     private String join_year;//加入年份
     private String league_id;
     private String league_name;//联赛名称
     private String logo;//球队logo
     private String name_big;
     private String name_cn;//球队名称

     /**
      * A static nested class, so it holds no reference to a TeamInfo and can be created on its
      * own. Both of its fields start null.
      */
     public static final class KeyValue {
         private String name;
         private String value;

         public String getName() {
             return name;
         }

         public String getValue() {
             return value;
         }

         public void setName(String name) {
             this.name = name;
         }

         public void setValue(String value) {
             this.value = value;
         }
     }
 }
