package memberinfo;

import lombok.Getter;
import lombok.Setter;
import vip.VipInfoResponse;

/**
 * One analysis of the member summary: showBuyVip 1 = locked for this user (its single purchase,
 * shopsingle, is offered); a non-empty winAndDefeat makes it the tab shown first.
 */
@Getter
@Setter
public final class MemberItemBean {
    private int showBuyVip;
    private String winAndDefeat;
    private VipInfoResponse shopsingle;
}
