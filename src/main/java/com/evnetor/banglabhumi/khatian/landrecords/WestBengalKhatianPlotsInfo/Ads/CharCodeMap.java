/*
 * Declares named constants that each carry one integer in the public field mappedCode, taken from
 * the second of the two values given at declaration. The enum itself holds no lookup or conversion
 * logic, so any mapping is done by code that reads mappedCode.
 */
package com.evnetor.banglabhumi.khatian.landrecords.WestBengalKhatianPlotsInfo.Ads;

/** @noinspection unused */
public enum CharCodeMap {
    A1(64, 64),
    A2(63, 63),
    A3(37, 37),
    A4(38, 38),
    A5(40, 97),
    A6(41, 98),
    A7(49, 99),
    A8(60, 100),
    A9(62, 101),
    A11(124, 102),
    A12(93, 103),
    A13(91, 104),
    A14(50, 105),
    A15(59, 106),
    A16(97, 107),
    A17(98, 108),
    A18(99, 109),
    A19(100, 110),
    A20(101, 111),
    A21(102, 112),
    A22(103, 113),
    A23(104, 114),
    A24(105, 115),
    A25(106, 116),
    A26(107, 117),
    A27(108, 118),
    A28(109, 119),
    A29(110, 120),
    A30(111, 121),
    A31(112, 122),
    A32(32, 32),
    A33(126, 123),
    A34(33, 125),
    A35(52, 58),
    A36(35, 44),
    A37(36, 34),
    A38(94, 46),
    A39(51, 43),
    A40(42, 61),
    A41(47, 47),
    A42(95, 95),
    A43(45, 45),
    A44(113, 49),
    A45(114, 50),
    A46(115, 51),
    A47(116, 52),
    A48(117, 53),
    A49(118, 54),
    A50(119, 55),
    A51(120, 56),
    A52(121, 57),
    A53(122, 48),
    A54(65, 65),
    A55(66, 66),
    A56(67, 67),
    A57(68, 68),
    A58(69, 69),
    A59(70, 70),
    A60(71, 71),
    A61(72, 72),
    A62(73, 73),
    A63(74, 74),
    A64(75, 75),
    A65(76, 76),
    A66(77, 77),
    A67(78, 78),
    A68(79, 79),
    A69(80, 80),
    A70(81, 81),
    A71(82, 82),
    A72(83, 83),
    A73(84, 84),
    A74(85, 85),
    A75(86, 86),
    A76(87, 87),
    A77(88, 88),
    A78(89, 89),
    A79(90, 90),
    A80(92, 92);

    /**
     * Public and not final: each enum constant is one shared instance, so assigning here changes
     * the value every user of that constant sees.
     */
    public int mappedCode;

    /**
     * The first argument is accepted but not stored, so it cannot be read back from a constant.
     */
    CharCodeMap(int code, int mapCode) {
        mappedCode = mapCode;
    }
}
