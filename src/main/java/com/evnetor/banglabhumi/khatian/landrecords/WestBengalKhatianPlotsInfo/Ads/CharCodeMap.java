package com.evnetor.banglabhumi.khatian.landrecords.WestBengalKhatianPlotsInfo.Ads;

/** @noinspection unused */
public enum CharCodeMap {
    /**
     * Only the second value of each pair is stored. The first is accepted by the constructor and
     * then discarded.
     */
    CharPair1(64, 64),
    CharPair2(63, 63),
    CharPair3(37, 37),
    CharPair4(38, 38),
    CharPair5(40, 97),
    CharPair6(41, 98),
    CharPair7(49, 99),
    CharPair8(60, 100),
    CharPair9(62, 101),
    CharPair11(124, 102),
    CharPair12(93, 103),
    CharPair13(91, 104),
    CharPair14(50, 105),
    CharPair15(59, 106),
    CharPair16(97, 107),
    CharPair17(98, 108),
    CharPair18(99, 109),
    CharPair19(100, 110),
    CharPair20(101, 111),
    CharPair21(102, 112),
    CharPair22(103, 113),
    CharPair23(104, 114),
    CharPair24(105, 115),
    CharPair25(106, 116),
    CharPair26(107, 117),
    CharPair27(108, 118),
    CharPair28(109, 119),
    CharPair29(110, 120),
    CharPair30(111, 121),
    CharPair31(112, 122),
    CharPair32(32, 32),
    CharPair33(126, 123),
    CharPair34(33, 125),
    CharPair35(52, 58),
    CharPair36(35, 44),
    CharPair37(36, 34),
    CharPair38(94, 46),
    CharPair39(51, 43),
    CharPair40(42, 61),
    CharPair41(47, 47),
    CharPair42(95, 95),
    CharPair43(45, 45),
    CharPair44(113, 49),
    CharPair45(114, 50),
    CharPair46(115, 51),
    CharPair47(116, 52),
    CharPair48(117, 53),
    CharPair49(118, 54),
    CharPair50(119, 55),
    CharPair51(120, 56),
    CharPair52(121, 57),
    CharPair53(122, 48),
    CharPair54(65, 65),
    CharPair55(66, 66),
    CharPair56(67, 67),
    CharPair57(68, 68),
    CharPair58(69, 69),
    CharPair59(70, 70),
    CharPair60(71, 71),
    CharPair61(72, 72),
    CharPair62(73, 73),
    CharPair63(74, 74),
    CharPair64(75, 75),
    CharPair65(76, 76),
    CharPair66(77, 77),
    CharPair67(78, 78),
    CharPair68(79, 79),
    CharPair69(80, 80),
    CharPair70(81, 81),
    CharPair71(82, 82),
    CharPair72(83, 83),
    CharPair73(84, 84),
    CharPair74(85, 85),
    CharPair75(86, 86),
    CharPair76(87, 87),
    CharPair77(88, 88),
    CharPair78(89, 89),
    CharPair79(90, 90),
    CharPair80(92, 92);

    /**
     * The table is fixed at compile time, and nothing in this enum writes this field after
     * construction.
     */
    public int mappedCode;

    /**
     * The code parameter is never read, so the enum cannot be looked up by its first value from
     * here.
     */
    CharCodeMap(int code, int mapCode) {
        mappedCode = mapCode;
    }
}
