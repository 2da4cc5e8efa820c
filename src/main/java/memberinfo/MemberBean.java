package memberinfo;

import com.google.gson.annotations.SerializedName;

import lombok.Getter;
import lombok.Setter;

/**
 * The member tab's summary of one match: one entry per analysis the match has (absent when it has
 * none). The VIP match count comes in the same answer under "Match" and is read from the JSON.
 */
@Getter
@Setter
public final class MemberBean {
    @SerializedName("PlayerValue")
    private MemberItemBean playerValue;
    @SerializedName("Forecast")
    private MemberItemBean forecast;
    @SerializedName("GetFeature")
    private MemberItemBean getFeature;
    @SerializedName("Trade")
    private MemberItemBean trade;
    @SerializedName("GetBaccara")
    private MemberItemBean getBaccara;
    @SerializedName("GetTeamTrend")
    private MemberItemBean getTeamTrend;
    @SerializedName("GetJcSame")
    private MemberItemBean getJcSame;
    @SerializedName("GetSameOdds")
    private MemberItemBean getSameOdds;
    @SerializedName("GetPoisson")
    private MemberItemBean getPoisson;
    @SerializedName("BetFa")
    private MemberItemBean betFa;
    @SerializedName("Warning")
    private MemberItemBean warning;
    @SerializedName("GetRebound")
    private MemberItemBean getRebound;
    @SerializedName("GetDiscrete")
    private MemberItemBean getDiscrete;
    @SerializedName("Kelly")
    private MemberItemBean kelly;
    @SerializedName("GetAllPrototype")
    private MemberItemBean getAllPrototype;
    @SerializedName("GetStaticPredict")
    private MemberItemBean getStaticPredict;
}
