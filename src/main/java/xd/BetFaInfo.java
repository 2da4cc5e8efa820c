package xd;

import java.util.List;

import lombok.Getter;
import lombok.Setter;

/**
 * Betfair transaction data: the rows of the current market (data1) and of its history (data2).
 */
@Getter
@Setter
public final class BetFaInfo {
    private List<BetFaData1Bean> data1;
    private List<BetFaData2Bean> data2;

    /** One outcome's price, win and return rates, and traded volume. */
    @Getter
    @Setter
    public static final class BetFaData1Bean {
        private String againstType;
        private String betFaPrice;
        private String betFaWinPer;
        private String betFaReturnPer;
        private String betFaVolume;
        private String betFaVolumePer;
        /** Whether a divider line follows the row (set by the page, not sent by the server). */
        public boolean isbShowDivider;
    }

    /** One outcome's history: conversion, banker profit/loss, heat, and buy/sell trends. */
    @Getter
    @Setter
    public static final class BetFaData2Bean {
        private String againstType;
        private String betFaConvert;
        private String bankerProfitLoss;
        private String profitLossPer;
        private String coldHotPer;
        private String buyTrend;
        private String sellTrend;
    }
}
