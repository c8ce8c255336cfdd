/*
 * Defines a fixed table of 215 constants: one placeholder, Dummy, followed by 214 countries. Each
 * constant carries a sequential number, two- and three-letter country codes, a numeric code, a
 * currency code, two currency symbols, a dialing-code string and a continent code. Three lookups
 * read this table: Lookup.findByCode matches the two-letter code, fromCode matches the currency
 * code, and sparseArray maps the sequential number to its constant. The first two lookups return
 * Dummy rather than null when nothing matches. sparseArray is filled once by the static
 * initializer when the enum class loads, before any caller can read it.
 */
package geo.country;

import android.util.SparseArray;

import kotlin.jvm.internal.Intrinsics;

public enum Country
{
    /**
     * Placeholder that findByCode and fromCode return when nothing matches. Both searches skip it,
     * so a miss can be detected by comparing a result with Dummy. It still holds number 0 and is
     * registered in sparseArray like any country, so sparseArray.get(0) yields it. Its continent
     * value "NA" and its "$" symbols look like those of real North American entries, so a caller
     * listing countries from values() has to filter it out explicitly.
     */
    Dummy(0, "", "", "$", "0", "", 840, "NA", "$")
    , Andorra(1, "AD", "EUR", "€", "376", "AND", 20, "EU", "€")
    , UnitedArabEmirates(2, "AE", "AED", "د.إ", "971", "ARE", 784, "AS", "Dhs")
    , Afghanistan(3, "AF", "AFN", "$", "93", "AFG", 4, "AS", "؋")
    , AntiguaandBarbuda(4, "AG", "XCD", "$", "1-268", "ATG", 28, "NA", "$")
    , Anguilla(5, "AI", "XCD", "$", "1-264", "AIA", 660, "NA", "$")
    , Albania(6, "AL", "ALL", "L", "355", "ALB", 8, "EU", "Lekë")
    , Armenia(7, "AM", "AMD", "Դ", "374", "ARM", 51, "AS", "֏")
    , Angola(8, "AO", "AOA", "Kz", "244", "AGO", 24, "AF", "Kz")
    , Argentina(9, "AR", "ARS", "$", "54", "ARG", 32, "SA", "$")
    , AmericanSamoa(10, "AS", "USD", "$", "1-684", "ASM", 16, "OC", "$")
    , Austria(11, "AT", "EUR", "€", "43", "AUT", 40, "EU", "€")
    , Australia(12, "AU", "AUD", "$", "61", "AUS", 36, "OC", "$")
    , Aruba(13, "AW", "AWG", "ƒ", "297", "ABW", 533, "NA", "Afl")
    , Azerbaijan(14, "AZ", "AZN", "ман", "994", "AZE", 31, "AS", "₼")
    , BosniaandHerzegovina(15, "BA", "BAM", "КМ", "387", "BIH", 70, "EU", "KM")
    , Barbados(16, "BB", "BBD", "$", "1-246", "BRB", 52, "NA", "$")
    , Bangladesh(17, "BD", "BDT", "৳", "880", "BGD", 50, "AS", "Tk")
    , Belgium(18, "BE", "EUR", "€", "32", "BEL", 56, "EU", "€")
    , BurkinaFaso(19, "BF", "XOF", "₣", "226", "BFA", 854, "AF", "F")
    , Bulgaria(20, "BG", "EUR", "€", "359", "BGR", 100, "EU", "лв")
    , Bahrain(21, "BH", "BHD", "ب.د", "973", "BHR", 48, "AS", "BD")
    , Burundi(22, "BI", "BIF", "₣", "257", "BDI", 108, "AF", "F")
    , Benin(23, "BJ", "XOF", "₣", "229", "BEN", 204, "AF", "F")
    , SaintBarthelemy(24, "BL", "EUR", "€", "590", "BLM", 652, "NA", "€")
    , Bermuda(25, "BM", "BMD", "$", "1-441", "BMU", 60, "NA", "$")
    , Brunei(26, "BN", "BND", "$", "673", "BRN", 96, "AS", "B$")
    , Bolivia(27, "BO", "BOB", "Bs.", "591", "BOL", 68, "SA", "Bs.")
    , Brazil(28, "BR", "BRL", "R$", "55", "BRA", 76, "SA", "R$")
    , Bahamas(29, "BS", "BSD", "$", "1-242", "BHS", 44, "NA", "$")
    , Bhutan(30, "BT", "BTN", "Nu.", "975", "BTN", 64, "AS", "Nu.")
    , Botswana(31, "BW", "BWP", "P", "267", "BWA", 72, "AF", "PULA")
    , Belarus(32, "BY", "BYR", "Br", "375", "BLR", 112, "EU", "BYN")
    , Belize(33, "BZ", "BZD", "$", "501", "BLZ", 84, "NA", "$")
    , Canada(34, "CA", "CAD", "$", "1", "CAN", 124, "NA", "$")
    , DemocraticRepublicoftheCongo(35, "CD", "CDF", "₣", "243", "COD", 180, "AF", "P")
    , CentralAfricanRepublic(36, "CF", "XAF", "₣", "236", "CAF", 140, "AF", "₣")
    , RepublicoftheCongo(37, "CG", "XAF", "₣", "242", "COG", 178, "AF", "F")
    , Switzerland(38, "CH", "CHF", "₣", "41", "CHE", 756, "EU", "CHF")
    , IvoryCoast(39, "CI", "XOF", "₣", "225", "CIV", 384, "AF", "F")
    , CookIslands(40, "CK", "NZD", "$", "682", "COK", 184, "OC", "$")
    , Chile(41, "CL", "CLP", "$", "56", "CHL", 152, "SA", "$")
    , Cameroon(42, "CM", "XAF", "₣", "237", "CMR", 120, "AF", "F")
    , China(43, "CN", "CNY", "¥", "86", "CHN", 156, "AS", "元")
    , Colombia(44, "CO", "COP", "$", "57", "COL", 170, "SA", "$")
    , CostaRica(45, "CR", "CRC", "₡", "506", "CRI", 188, "NA", "₡")
    , CapeVerde(46, "CV", "CVE", "$", "238", "CPV", 132, "AF", "esc")
    , Cyprus(47, "CY", "EUR", "€", "357", "CYP", 196, "EU", "€")
    , CzechRepublic(48, "CZ", "CZK", "Kč", "420", "CZE", 203, "EU", "CZK")
    , Germany(49, "DE", "EUR", "€", "49", "DEU", 276, "EU", "€")
    , Djibouti(50, "DJ", "DJF", "₣", "253", "DJI", 262, "AF", "DJF")
    , Denmark(51, "DK", "DKK", "kr", "45", "DNK", 208, "EU", "kr")
    , Dominica(52, "DM", "XCD", "$", "1-767", "DMA", 212, "NA", "$")
    , DominicanRepublic(53, "DO", "DOP", "$", "1-809,1-829,1-849", "DOM", 214, "NA", "$")
    , Algeria(54, "DZ", "DZD", "د.ج", "213", "DZA", 12, "AF", "DA")
    , Ecuador(55, "EC", "USD", "$", "593", "ECU", 218, "SA", "$")
    , Estonia(56, "EE", "EUR", "kr", "372", "EST", 233, "EU", "€")
    , Egypt(57, "EG", "EGP", "£", "20", "EGY", 818, "AF", "LE")
    , Eritrea(58, "ER", "ERN", "Nfk", "291", "ERI", 232, "AF", "ERN")
    , Spain(59, "ES", "EUR", "€", "34", "ESP", 724, "EU", "€")
    , Ethiopia(60, "ET", "ETB", "Br", "251", "ETH", 231, "AF", "Br")
    , Finland(61, "FI", "EUR", "€", "358", "FIN", 246, "EU", "€")
    , Fiji(62, "FJ", "FJD", "$", "679", "FJI", 242, "OC", "$")
    , Micronesia(63, "FM", "USD", "$", "691", "FSM", 583, "OC", "$")
    , FaroeIslands(64, "FO", "DKK", "kr", "298", "FRO", 234, "EU", "kr")
    , France(65, "FR", "EUR", "€", "33", "FRA", 250, "EU", "€")
    , Gabon(66, "GA", "XAF", "₣", "241", "GAB", 266, "AF", "Fcfa")
    , UnitedKingdom(67, "GB", "GBP", "£", "44", "GBR", 826, "EU", "£")
    , Grenada(68, "GD", "XCD", "$", "1-473", "GRD", 308, "NA", "$")
    , Georgia(69, "GE", "GEL", "ლ", "995", "GEO", 268, "AS", "lali")
    , Guernsey(70, "GG", "GBP", "£", "44-1481", "GGY", 831, "EU", "£")
    , Ghana(71, "GH", "GHS", "$", "233", "GHA", 288, "AF", "₵")
    , Gibraltar(72, "GI", "GIP", "£", "350", "GIB", 292, "EU", "£")
    , Greenland(73, "GL", "DKK", "kr", "299", "GRL", 304, "NA", "kr")
    , Gambia(74, "GM", "GMD", "D", "220", "GMB", 270, "AF", "D")
    , Guinea(75, "GN", "GNF", "₣", "224", "GIN", 324, "AF", "GNF")
    , EquatorialGuinea(76, "GQ", "XAF", "₣", "240", "GNQ", 226, "AF", "₣")
    , Greece(77, "GR", "EUR", "€", "30", "GRC", 300, "EU", "€")
    , Guatemala(78, "GT", "GTQ", "Q", "502", "GTM", 320, "NA", "Q")
    , Guam(79, "GU", "USD", "$", "1-671", "GUM", 316, "OC", "$")
    , GuineaBissau(80, "GW", "XOF", "₣", "245", "GNB", 624, "AF", "CFA")
    , Guyana(81, "GY", "GYD", "$", "592", "GUY", 328, "SA", "$")
    , HongKong(82, "HK", "HKD", "$", "852", "HKG", 344, "AS", "$")
    , Honduras(83, "HN", "HNL", "L", "504", "HND", 340, "NA", "L")
    , Croatia(84, "HR", "EUR", "€", "385", "HRV", 191, "EU", "€")
    , Haiti(85, "HT", "HTG", "G", "509", "HTI", 332, "NA", "Gde")
    , Hungary(86, "HU", "HUF", "Ft", "36", "HUN", 348, "EU", "ft")
    , Indonesia(87, "ID", "IDR", "Rp", "62", "IDN", 360, "AS", "Rp")
    , Ireland(88, "IE", "EUR", "€", "353", "IRL", 372, "EU", "€")
    , Israel(89, "IL", "ILS", "₪", "972", "ISR", 376, "AS", "₪")
    , India(90, "IN", "INR", "₨", "91", "IND", 356, "AS", "Rs")
    , Iraq(91, "IQ", "IQD", "ع.د", "964", "IRQ", 368, "AS", "IQD")
    , Iceland(92, "IS", "ISK", "Kr", "354", "ISL", 352, "EU", "kr")
    , Italy(93, "IT", "EUR", "€", "39", "ITA", 380, "EU", "€")
    , Jersey(94, "JE", "GBP", "£", "44-1534", "JEY", 832, "EU", "£")
    , Jamaica(95, "JM", "JMD", "$", "1-876", "JAM", 388, "NA", "$")
    , Jordan(96, "JO", "JOD", "د.ا", "962", "JOR", 400, "AS", "دينار")
    , Japan(97, "JP", "JPY", "¥", "81", "JPN", 392, "AS", "円")
    , Kenya(98, "KE", "KES", "Sh", "254", "KEN", 404, "AF", "Ksh")
    , Kyrgyzstan(99, "KG", "KGS", "$", "996", "KGZ", 417, "AS", "COM")
    , Cambodia(100, "KH", "KHR", "៛", "855", "KHM", 116, "AS", "Riel")
    , Kiribati(101, "KI", "AUD", "$", "686", "KIR", 296, "OC", "$")
    , Comoros(102, "KM", "KMF", "$", "269", "COM", 174, "AF", "kmf")
    , SaintKittsandNevis(103, "KN", "XCD", "$", "1-869", "KNA", 659, "NA", "$")
    , Korea(104, "KR", "KRW", "₩", "82", "KOR", 410, "AS", "원")
    , Kuwait(105, "KW", "KWD", "د.ك", "965", "KWT", 414, "AS", "KD")
    , CaymanIslands(106, "KY", "KYD", "$", "1-345", "CYM", 136, "NA", "$")
    , Kazakhstan(107, "KZ", "KZT", "〒", "7", "KAZ", 398, "AS", "〒")
    , Laos(108, "LA", "LAK", "₭", "856", "LAO", 418, "AS", "₭")
    , Lebanon(109, "LB", "LBP", "ل.ل", "961", "LBN", 422, "AS", "L.L")
    , SaintLucia(110, "LC", "XCD", "$", "1-758", "LCA", 662, "NA", "$")
    , Liechtenstein(111, "LI", "CHF", "₣", "423", "LIE", 438, "EU", "CHF")
    , SriLanka(112, "LK", "LKR", "Rs", "94", "LKA", 144, "AS", "Rs")
    , Liberia(113, "LR", "LRD", "$", "231", "LBR", 430, "AF", "$")
    , Lesotho(114, "LS", "LSL", "L", "266", "LSO", 426, "AF", "M")
    , Lithuania(115, "LT", "EUR", "€", "370", "LTU", 440, "EU", "€")
    , Luxembourg(116, "LU", "EUR", "€", "352", "LUX", 442, "EU", "€")
    , Latvia(117, "LV", "EUR", "€", "371", "LVA", 428, "EU", "€")
    , Libya(118, "LY", "LYD", "ل.د", "218", "LBY", 434, "AF", "LD")
    , Morocco(119, "MA", "MAD", "د.م.", "212", "MAR", 504, "AF", "DH")
    , Monaco(120, "MC", "EUR", "€", "377", "MCO", 492, "EU", "€")
    , Moldova(121, "MD", "MDL", "L", "373", "MDA", 498, "EU", "lei")
    , Montenegro(122, "ME", "EUR", "€", "382", "MNE", 499, "EU", "€")
    , Madagascar(123, "MG", "MGA", "$", "261", "MDG", 450, "AF", "Ar")
    , MarshallIslands(124, "MH", "USD", "$", "692", "MHL", 584, "OC", "$")
    , Macedonia(125, "MK", "MKD", "ден", "389", "MKD", 807, "EU", "den")
    , Mali(126, "ML", "XOF", "₣", "223", "MLI", 466, "AF", "F")
    , Mongolia(127, "MN", "MNT", "₮", "976", "MNG", 496, "AS", "₮")
    , Myanmar(128, "MM", "MMK", "K", "95", "MMR", 104, "AS", "Ks")
    , Macau(129, "MO", "MOP", "P", "853", "MAC", 446, "AS", "$")
    , NorthernMarianaIslands(130, "MP", "USD", "$", "1-670", "MNP", 580, "OC", "$")
    , Mauritania(131, "MR", "MRO", "UM", "222", "MRT", 478, "AF", "MRU")
    , Montserrat(132, "MS", "XCD", "$", "1-664", "MSR", 500, "NA", "$")
    , Malta(133, "MT", "EUR", "€", "356", "MLT", 470, "EU", "€")
    , Mauritius(134, "MU", "MUR", "₨", "230", "MUS", 480, "AF", "₨")
    , Malawi(135, "MW", "MWK", "MK", "265", "MWI", 454, "AF", "MK")
    , Mexico(136, "MX", "MXN", "$", "52", "MEX", 484, "NA", "$")
    , Malaysia(137, "MY", "MYR", "RM", "60", "MYS", 458, "AS", "RM")
    , Mozambique(138, "MZ", "MZN", "MTn", "258", "MOZ", 508, "AF", "MT")
    , Namibia(139, "NA", "NAD", "$", "264", "NAM", 516, "AF", "N$")
    , NewCaledonia(140, "NC", "XPF", "₣", "687", "NCL", 540, "OC", "₣")
    , Niger(141, "NE", "XOF", "₣", "227", "NER", 562, "AF", "F")
    , Antarctica(142, "NF", "AUD", "$", "672", "NFK", 574, "OC", "$")
    , Nigeria(143, "NG", "NGN", "₦", "234", "NGA", 566, "AF", "₦")
    , Nicaragua(144, "NI", "NIO", "C$", "505", "NIC", 558, "NA", "C$")
    , Netherlands(145, "NL", "EUR", "€", "31", "NLD", 528, "EU", "€")
    , Norway(146, "NO", "NOK", "kr", "47", "NOR", 578, "EU", "kr")
    , Nepal(147, "NP", "NPR", "₨", "977", "NPL", 524, "AS", "रू")
    , NewZealand(148, "NZ", "NZD", "$", "64", "NZL", 554, "OC", "$")
    , Oman(149, "OM", "OMR", "ر.ع.", "968", "OMN", 512, "AS", "OMR")
    , Panama(150, "PA", "PAB", "B/.", "507", "PAN", 591, "NA", "B/.")
    , Peru(151, "PE", "PEN", "S/.", "51", "PER", 604, "SA", "S/.")
    , FrenchPolynesia(152, "PF", "XPF", "₣", "689", "PYF", 258, "OC", "₣")
    , PapuaNewGuinea(153, "PG", "PGK", "K", "675", "PNG", 598, "OC", "K")
    , Philippines(154, "PH", "PHP", "₱", "63", "PHL", 608, "AS", "₱")
    , Pakistan(155, "PK", "PKR", "₨", "92", "PAK", 586, "AS", "₨")
    , Poland(156, "PL", "PLN", "zł", "48", "POL", 616, "EU", "zł")
    , PuertoRico(157, "PR", "USD", "$", "1-787,1-939", "PRI", 630, "NA", "$")
    , Portugal(158, "PT", "EUR", "€", "351", "PRT", 620, "EU", "€")
    , Palau(159, "PW", "USD", "$", "680", "PLW", 585, "OC", "$")
    , Paraguay(160, "PY", "PYG", "$", "595", "PRY", 600, "SA", "Gs")
    , Qatar(161, "QA", "QAR", "ر.ق", "974", "QAT", 634, "AS", "QR")
    , Reunion(162, "RE", "EUR", "€", "262", "REU", 638, "AF", "€")
    , Romania(163, "RO", "RON", "L", "40", "ROU", 642, "EU", "Le")
    , Serbia(164, "RS", "RSD", "дин.", "381", "SRB", 688, "EU", "din")
    , Russia(165, "RU", "RUB", "р.", "7", "RUS", 643, "EU", "₽")
    , Rwanda(166, "RW", "RWF", "₣", "250", "RWA", 646, "AF", "Rwf")
    , SaudiArabia(167, "SA", "SAR", "ر.س", "966", "SAU", 682, "AS", "SR")
    , SolomonIslands(168, "SB", "SBD", "$", "677", "SLB", 90, "OC", "$")
    , Seychelles(169, "SC", "SCR", "₨", "248", "SYC", 690, "AF", "SR")
    , Sweden(170, "SE", "SEK", "kr", "46", "SWE", 752, "EU", "kr")
    , Singapore(171, "SG", "SGD", "$", "65", "SGP", 702, "AS", "$")
    , Slovenia(172, "SI", "EUR", "€", "386", "SVN", 705, "EU", "€")
    , Slovakia(173, "SK", "EUR", "€", "421", "SVK", 703, "EU", "€")
    , SierraLeone(174, "SL", "SLL", "Le", "232", "SLE", 694, "AF", "Le")
    , SanMarino(175, "SM", "EUR", "€", "378", "SMR", 674, "EU", "€")
    , Senegal(176, "SN", "XOF", "₣", "221", "SEN", 686, "AF", "F")
    , Suriname(177, "SR", "SRD", "ƒ", "597", "SUR", 740, "SA", "SRD")
    , SouthSudan(178, "SS", "SSP", "£", "211", "SSD", 728, "AF", "£")
    , ElSalvador(179, "SV", "SVC", "$", "503", "SLV", 222, "NA", "$")
    , SintMaarten(180, "SX", "USD", "$", "1-721", "SXM", 534, "NA", "$")
    , Swaziland(181, "SZ", "SZL", "L", "268", "SWZ", 748, "AF", "E")
    , TurksandCaicosIslands(182, "TC", "USD", "$", "1-649", "TCA", 796, "NA", "$")
    , Chad(183, "TD", "XAF", "₣", "235", "TCD", 148, "AF", "F")
    , Togo(184, "TG", "XOF", "₣", "228", "TGO", 768, "AF", "F")
    , Thailand(185, "TH", "THB", "฿", "66", "THA", 764, "AS", "Thb")
    , EastTimor(186, "TL", "USD", "$", "670", "TLS", 626, "OC", "$")
    , Tunisia(187, "TN", "TND", "د.ت", "216", "TUN", 788, "AF", "DT")
    , Tonga(188, "TO", "TOP", "T$", "676", "TON", 776, "OC", "$")
    , Turkey(189, "TR", "TRY", "₺", "90", "TUR", 792, "AS", "₺")
    , TrinidadandTobago(190, "TT", "TTD", "$", "1-868", "TTO", 780, "NA", "$")
    , Tuvalu(191, "TV", "AUD", "$", "688", "TUV", 798, "OC", "$")
    , Taiwan(192, "TW", "TWD", "$", "886", "TWN", 158, "AS", "NT")
    , Tanzania(193, "TZ", "TZS", "Sh", "255", "TZA", 834, "AF", "TSh")
    , Ukraine(194, "UA", "UAH", "₴", "380", "UKR", 804, "EU", "грн")
    , Uganda(195, "UG", "UGX", "Sh", "256", "UGA", 800, "AF", "UGX")
    , UnitedState(196, "US", "USD", "$", "1", "USA", 840, "NA", "$")
    , Uruguay(197, "UY", "UYU", "$", "598", "URY", 858, "SA", "$")
    , Uzbekistan(198, "UZ", "UZS", "$", "998", "UZB", 860, "AS", "so‘m")
    , SaintVincentandtheGrenadines(199, "VC", "XCD", "$", "1-784", "VCT", 670, "NA", "$")
    , Venezuela(200, "VE", "VEF", "Bs S", "58", "VEN", 862, "SA", "$")
    , BritishVirginIslands(201, "VG", "USD", "$", "1-284", "VGB", 92, "NA", "$")
    , USVirginIslands(202, "VI", "USD", "$", "1-340", "VIR", 850, "NA", "$")
    , Vietnam(203, "VN", "VND", "₫", "84", "VNM", 704, "AS", "₫")
    , Vanuatu(204, "VU", "VUV", "Vt", "678", "VUT", 548, "OC", "VT")
    , WallisandFutuna(205, "WF", "XPF", "₣", "681", "WLF", 876, "OC", "₣")
    , Samoa(206, "WS", "WST", "T", "685", "WSM", 882, "OC", "$")
    , Yemen(207, "YE", "YER", "﷼", "967", "YEM", 887, "AS", "Rm")
    , Mayotte(208, "YT", "EUR", "€", "262", "MYT", 175, "AF", "€")
    , SouthAfrica(209, "ZA", "ZAR", "R", "27", "ZAF", 710, "AF", "R")
    , Zambia(210, "ZM", "ZMW", "ZK", "260", "ZMB", 894, "AF", "K")
    , Iran(211, "IR", "IRR", "﷼", "98", "IRN", 364, "AS", "﷼")
    , Vatican(212, "VA", "EUR", "€", "379", "VAT", 336, "EU", "€")
    , Maldives(213, "MV", "MVR", "RF", "960", "MDV", 462, "AS", "RF")
    , Cuba(214, "CU", "CUP", "$", "53", "CUB", 192, "NA", "$");

    /**
     * Stores the nine arguments unchanged and validates none of them, so each constant's literal
     * list is the only source of its data. An enum constructor may not read a non-constant static
     * field such as sparseArray. For that reason, registering by number happens in the static
     * block at the end rather than here.
     */
    Country(int no, String countryCode, String currencyCode, String currencySymbol, String internationalTel, String countryCodeAlpah3, int countryCodeNumber, String continentCode, String currencyLocalizeSymbol)
    {
        // Nothing checks argument positions. Swapping two same-typed literals in a constant, such
        // as the two currency symbols or the two- and three-letter codes, still compiles and
        // silently changes what every getter and lookup returns for that constant.
        No = no;
        CountryCode = countryCode;
        CurrencyCode = currencyCode;
        CurrencySymbol = currencySymbol;
        InternationalTel = internationalTel;
        CountryCodeAlpah3 = countryCodeAlpah3;
        CountryCodeNumber = countryCodeNumber;
        ContinentCode = continentCode;
        CurrencyLocalizeSymbol = currencyLocalizeSymbol;
    }

    /**
     * Sequential key used by sparseArray. Values run from 0 for Dummy to 214 for Cuba, one per
     * constant in declaration order, so each value equals the constant's ordinal. A new constant
     * needs a fresh, unused number, because sparseArray.put replaces an existing entry with the
     * same key.
     */
    private final int No;
    /**
     * Two-letter code that findByCode compares exactly and case-sensitively, so "us" does not find
     * UnitedState. Some values coincide with continent codes: "NA" is Namibia's code, "AS" is
     * AmericanSamoa's and "SA" is SaudiArabia's. A continent string passed to findByCode by
     * mistake therefore returns a country instead of Dummy.
     */
    private final String CountryCode;
    /**
     * Three-letter currency code matched by fromCode. Many constants share one, for example "EUR",
     * "USD", "XOF", "XAF" and "XCD", and "GBP" is held by UnitedKingdom, Guernsey and Jersey. The
     * code alone cannot identify a country, and fromCode resolves a shared code to the earliest
     * constant holding it.
     */
    private final String CurrencyCode;
    /**
     * General symbol for the currency. It can differ from CurrencyLocalizeSymbol on the same
     * constant: Switzerland holds "₣" here and "CHF" there, and Botswana holds "P" and "PULA".
     * Constants with the same currency code can also differ here: Estonia has "kr" with "EUR",
     * while Andorra has "€".
     */
    private final String CurrencySymbol;
    /**
     * Dialing code kept as text rather than a number. It can carry a hyphenated area part ("1-268"
     * for AntiguaandBarbuda, "44-1481" for Guernsey) or several comma-separated codes
     * ("1-787,1-939" for PuertoRico), so a caller has to split on commas before comparing. It is
     * not unique: Canada and UnitedState both hold "1", Kazakhstan and Russia "7", and Reunion and
     * Mayotte "262".
     */
    private final String InternationalTel;

    /**
     * Three-letter country code. It can equal a currency code in the same table: Bhutan holds
     * "BTN" for both fields and Macedonia holds "MKD" for both. What such a value means depends on
     * which getter produced it, not on its shape.
     */
    private final String CountryCodeAlpah3;

    /**
     * Numeric country code, independent of No. UnitedState has No 196 but number 840, so this
     * value cannot be used as a key into sparseArray.
     */
    private final int CountryCodeNumber;
    /**
     * Holds one of six two-letter values in this table: "AF", "AS", "EU", "NA", "OC" or "SA". No
     * lookup here groups constants by continent, so filtering by it means scanning values().
     */
    private final String ContinentCode;

    /**
     * Symbol in a locally used form, for example "元" for China, "円" for Japan and "Lekë" for
     * Albania. For many constants using "$" or "€" it is identical to CurrencySymbol.
     */
    private final String CurrencyLocalizeSymbol;


    /**
     * Returns the stored continent value. Dummy reports "NA", the same as the North American
     * constants, so grouping by continent should exclude Dummy first or it lands in that group.
     */
    public final String getContinentCode()
    {
        return ContinentCode;
    }

    /**
     * Returns the field findByCode compares against. Each non-Dummy constant has its own
     * two-letter code, so passing this value back to Companion.findByCode returns the same
     * constant.
     */
    public final String getCountryCode()
    {
        return CountryCode;
    }

    /**
     * Returns the three-letter code. None of the three lookups searches by it, so finding a
     * constant from such a code means scanning values() and comparing this getter's result.
     */
    public final String getCountryCodeAlpah3()
    {
        return CountryCodeAlpah3;
    }

    /**
     * This value is not unique across constants. Dummy and UnitedState both hold 840, so any
     * lookup keyed on it would mix them.
     */
    public final int getCountryCodeNumber()
    {
        return CountryCodeNumber;
    }

    /**
     * Passing this value to fromCode returns the earliest constant with that currency, which can
     * be a different constant. Jersey.getCurrencyCode() gives "GBP", and fromCode("GBP") returns
     * UnitedKingdom, number 67, ahead of Guernsey at 70 and Jersey at 94.
     */
    public final String getCurrencyCode()
    {
        return CurrencyCode;
    }

    /**
     * Returns the local-form symbol with no fallback to the general one. Both symbol getters read
     * plain fields, so choosing between them changes only the text shown, never a lookup result.
     */
    public final String getCurrencyLocalizeSymbol()
    {
        return CurrencyLocalizeSymbol;
    }

    /**
     * For a constant reached through fromCode, this is the symbol of the first country using that
     * currency. fromCode("USD") returns AmericanSamoa, number 10, so the caller gets its "$".
     * fromCode("EUR") returns Andorra with "€", never Estonia's "kr".
     */
    public final String getCurrencySymbol()
    {
        return CurrencySymbol;
    }

    /**
     * Returns the raw stored string, which may hold several comma-separated codes or a hyphenated
     * area part. Building a dialable prefix from it needs splitting and removing the hyphen first.
     */
    public final String getInternationalTel()
    {
        return InternationalTel;
    }

    /**
     * Returns the key under which the static block registered this constant. As a result,
     * sparseArray.get(c.getNo()) returns c for every constant, Dummy included, and the result also
     * equals c.ordinal().
     */
    public final int getNo()
    {
        return No;
    }


    /**
     * Stateless holder for findByCode, reached through the shared Companion instance. It keeps no
     * fields, so any number of instances would behave identically and can be used from any thread.
     */
    public final static class Lookup
    {
        /** The code comparison findByCode makes (Kotlin's Intrinsics.areEqual: equal, or both null). */
        /**
         * Returns the country whose two-letter code equals the given code, or Dummy if none matches.
         */
        public final Country findByCode(String code)
        {
            // The chain compares the input with each of the 214 non-Dummy constants, one block per
            // constant in declaration order, and returns on the first equal code. A null code
            // equals none of them, because every constant's code is a non-null literal, so null
            // ends at Dummy. The comparison is exact, so lowercase or padded input such as "us" or
            // " US" also falls through to Dummy.
            Country country = Andorra;
            if (Intrinsics.areEqual(code, country.getCountryCode()))
            {
                return country;
            }

            country = UnitedArabEmirates;
            if (Intrinsics.areEqual(code, country.getCountryCode()))
            {
                return country;
            }

            country = Afghanistan;
            if (Intrinsics.areEqual(code, country.getCountryCode()))
            {
                return country;
            }

            country = AntiguaandBarbuda;
            if (Intrinsics.areEqual(code, country.getCountryCode()))
            {
                return country;
            }

            country = Anguilla;
            if (Intrinsics.areEqual(code, country.getCountryCode()))
            {
                return country;
            }

            country = Albania;
            if (Intrinsics.areEqual(code, country.getCountryCode()))
            {
                return country;
            }

            country = Armenia;
            if (Intrinsics.areEqual(code, country.getCountryCode()))
            {
                return country;
            }

            country = Angola;
            if (Intrinsics.areEqual(code, country.getCountryCode()))
            {
                return country;
            }

            country = Argentina;
            if (Intrinsics.areEqual(code, country.getCountryCode()))
            {
                return country;
            }

            // Code "AS" is also the continent value of the Asian constants. findByCode("AS")
            // returns AmericanSamoa here, so a continent code passed by mistake yields a country
            // rather than Dummy.
            country = AmericanSamoa;
            if (Intrinsics.areEqual(code, country.getCountryCode()))
            {
                return country;
            }

            country = Austria;
            if (Intrinsics.areEqual(code, country.getCountryCode()))
            {
                return country;
            }

            country = Australia;
            if (Intrinsics.areEqual(code, country.getCountryCode()))
            {
                return country;
            }

            country = Aruba;
            if (Intrinsics.areEqual(code, country.getCountryCode()))
            {
                return country;
            }

            country = Azerbaijan;
            if (Intrinsics.areEqual(code, country.getCountryCode()))
            {
                return country;
            }

            country = BosniaandHerzegovina;
            if (Intrinsics.areEqual(code, country.getCountryCode()))
            {
                return country;
            }

            country = Barbados;
            if (Intrinsics.areEqual(code, country.getCountryCode()))
            {
                return country;
            }

            country = Bangladesh;
            if (Intrinsics.areEqual(code, country.getCountryCode()))
            {
                return country;
            }

            country = Belgium;
            if (Intrinsics.areEqual(code, country.getCountryCode()))
            {
                return country;
            }

            country = BurkinaFaso;
            if (Intrinsics.areEqual(code, country.getCountryCode()))
            {
                return country;
            }

            country = Bulgaria;
            if (Intrinsics.areEqual(code, country.getCountryCode()))
            {
                return country;
            }

            country = Bahrain;
            if (Intrinsics.areEqual(code, country.getCountryCode()))
            {
                return country;
            }

            country = Burundi;
            if (Intrinsics.areEqual(code, country.getCountryCode()))
            {
                return country;
            }

            country = Benin;
            if (Intrinsics.areEqual(code, country.getCountryCode()))
            {
                return country;
            }

            // Blocks follow declaration order, which is mostly alphabetical by code, as with "BL"
            // between "BJ" and "BM". The search never relies on that order, because every block is
            // tried until one matches.
            country = SaintBarthelemy;
            if (Intrinsics.areEqual(code, country.getCountryCode()))
            {
                return country;
            }

            country = Bermuda;
            if (Intrinsics.areEqual(code, country.getCountryCode()))
            {
                return country;
            }

            country = Brunei;
            if (Intrinsics.areEqual(code, country.getCountryCode()))
            {
                return country;
            }

            country = Bolivia;
            if (Intrinsics.areEqual(code, country.getCountryCode()))
            {
                return country;
            }

            country = Brazil;
            if (Intrinsics.areEqual(code, country.getCountryCode()))
            {
                return country;
            }

            country = Bahamas;
            if (Intrinsics.areEqual(code, country.getCountryCode()))
            {
                return country;
            }

            country = Bhutan;
            if (Intrinsics.areEqual(code, country.getCountryCode()))
            {
                return country;
            }

            country = Botswana;
            if (Intrinsics.areEqual(code, country.getCountryCode()))
            {
                return country;
            }

            country = Belarus;
            if (Intrinsics.areEqual(code, country.getCountryCode()))
            {
                return country;
            }

            country = Belize;
            if (Intrinsics.areEqual(code, country.getCountryCode()))
            {
                return country;
            }

            // Canada shares dialing code "1" with UnitedState, but findByCode reads only the
            // two-letter field, so "CA" and "US" each reach their own block.
            country = Canada;
            if (Intrinsics.areEqual(code, country.getCountryCode()))
            {
                return country;
            }

            country = DemocraticRepublicoftheCongo;
            if (Intrinsics.areEqual(code, country.getCountryCode()))
            {
                return country;
            }

            country = CentralAfricanRepublic;
            if (Intrinsics.areEqual(code, country.getCountryCode()))
            {
                return country;
            }

            country = RepublicoftheCongo;
            if (Intrinsics.areEqual(code, country.getCountryCode()))
            {
                return country;
            }

            country = Switzerland;
            if (Intrinsics.areEqual(code, country.getCountryCode()))
            {
                return country;
            }

            country = IvoryCoast;
            if (Intrinsics.areEqual(code, country.getCountryCode()))
            {
                return country;
            }

            country = CookIslands;
            if (Intrinsics.areEqual(code, country.getCountryCode()))
            {
                return country;
            }

            country = Chile;
            if (Intrinsics.areEqual(code, country.getCountryCode()))
            {
                return country;
            }

            country = Cameroon;
            if (Intrinsics.areEqual(code, country.getCountryCode()))
            {
                return country;
            }

            // Hit cost grows with a constant's number, because the block for the constant numbered
            // k is the k-th comparison. findByCode("CN") returns China after 43 comparisons: 42
            // misses, then the match.
            country = China;
            if (Intrinsics.areEqual(code, country.getCountryCode()))
            {
                return country;
            }

            country = Colombia;
            if (Intrinsics.areEqual(code, country.getCountryCode()))
            {
                return country;
            }

            country = CostaRica;
            if (Intrinsics.areEqual(code, country.getCountryCode()))
            {
                return country;
            }

            country = CapeVerde;
            if (Intrinsics.areEqual(code, country.getCountryCode()))
            {
                return country;
            }

            country = Cyprus;
            if (Intrinsics.areEqual(code, country.getCountryCode()))
            {
                return country;
            }

            country = CzechRepublic;
            if (Intrinsics.areEqual(code, country.getCountryCode()))
            {
                return country;
            }

            country = Germany;
            if (Intrinsics.areEqual(code, country.getCountryCode()))
            {
                return country;
            }

            country = Djibouti;
            if (Intrinsics.areEqual(code, country.getCountryCode()))
            {
                return country;
            }

            country = Denmark;
            if (Intrinsics.areEqual(code, country.getCountryCode()))
            {
                return country;
            }

            country = Dominica;
            if (Intrinsics.areEqual(code, country.getCountryCode()))
            {
                return country;
            }

            country = DominicanRepublic;
            if (Intrinsics.areEqual(code, country.getCountryCode()))
            {
                return country;
            }

            country = Algeria;
            if (Intrinsics.areEqual(code, country.getCountryCode()))
            {
                return country;
            }

            country = Ecuador;
            if (Intrinsics.areEqual(code, country.getCountryCode()))
            {
                return country;
            }

            country = Estonia;
            if (Intrinsics.areEqual(code, country.getCountryCode()))
            {
                return country;
            }

            country = Egypt;
            if (Intrinsics.areEqual(code, country.getCountryCode()))
            {
                return country;
            }

            country = Eritrea;
            if (Intrinsics.areEqual(code, country.getCountryCode()))
            {
                return country;
            }

            country = Spain;
            if (Intrinsics.areEqual(code, country.getCountryCode()))
            {
                return country;
            }

            country = Ethiopia;
            if (Intrinsics.areEqual(code, country.getCountryCode()))
            {
                return country;
            }

            country = Finland;
            if (Intrinsics.areEqual(code, country.getCountryCode()))
            {
                return country;
            }

            country = Fiji;
            if (Intrinsics.areEqual(code, country.getCountryCode()))
            {
                return country;
            }

            country = Micronesia;
            if (Intrinsics.areEqual(code, country.getCountryCode()))
            {
                return country;
            }

            country = FaroeIslands;
            if (Intrinsics.areEqual(code, country.getCountryCode()))
            {
                return country;
            }

            country = France;
            if (Intrinsics.areEqual(code, country.getCountryCode()))
            {
                return country;
            }

            country = Gabon;
            if (Intrinsics.areEqual(code, country.getCountryCode()))
            {
                return country;
            }

            // Only "GB" matches here. No constant stores "UK" as its code, so findByCode("UK")
            // runs the whole chain and returns Dummy.
            country = UnitedKingdom;
            if (Intrinsics.areEqual(code, country.getCountryCode()))
            {
                return country;
            }

            country = Grenada;
            if (Intrinsics.areEqual(code, country.getCountryCode()))
            {
                return country;
            }

            country = Georgia;
            if (Intrinsics.areEqual(code, country.getCountryCode()))
            {
                return country;
            }

            // Guernsey shares currency "GBP" with UnitedKingdom, yet "GG" reaches this block
            // directly. Only fromCode folds the shared currency onto UnitedKingdom.
            country = Guernsey;
            if (Intrinsics.areEqual(code, country.getCountryCode()))
            {
                return country;
            }

            country = Ghana;
            if (Intrinsics.areEqual(code, country.getCountryCode()))
            {
                return country;
            }

            country = Gibraltar;
            if (Intrinsics.areEqual(code, country.getCountryCode()))
            {
                return country;
            }

            country = Greenland;
            if (Intrinsics.areEqual(code, country.getCountryCode()))
            {
                return country;
            }

            country = Gambia;
            if (Intrinsics.areEqual(code, country.getCountryCode()))
            {
                return country;
            }

            country = Guinea;
            if (Intrinsics.areEqual(code, country.getCountryCode()))
            {
                return country;
            }

            country = EquatorialGuinea;
            if (Intrinsics.areEqual(code, country.getCountryCode()))
            {
                return country;
            }

            country = Greece;
            if (Intrinsics.areEqual(code, country.getCountryCode()))
            {
                return country;
            }

            country = Guatemala;
            if (Intrinsics.areEqual(code, country.getCountryCode()))
            {
                return country;
            }

            country = Guam;
            if (Intrinsics.areEqual(code, country.getCountryCode()))
            {
                return country;
            }

            country = GuineaBissau;
            if (Intrinsics.areEqual(code, country.getCountryCode()))
            {
                return country;
            }

            country = Guyana;
            if (Intrinsics.areEqual(code, country.getCountryCode()))
            {
                return country;
            }

            country = HongKong;
            if (Intrinsics.areEqual(code, country.getCountryCode()))
            {
                return country;
            }

            country = Honduras;
            if (Intrinsics.areEqual(code, country.getCountryCode()))
            {
                return country;
            }

            country = Croatia;
            if (Intrinsics.areEqual(code, country.getCountryCode()))
            {
                return country;
            }

            country = Haiti;
            if (Intrinsics.areEqual(code, country.getCountryCode()))
            {
                return country;
            }

            country = Hungary;
            if (Intrinsics.areEqual(code, country.getCountryCode()))
            {
                return country;
            }

            country = Indonesia;
            if (Intrinsics.areEqual(code, country.getCountryCode()))
            {
                return country;
            }

            country = Ireland;
            if (Intrinsics.areEqual(code, country.getCountryCode()))
            {
                return country;
            }

            country = Israel;
            if (Intrinsics.areEqual(code, country.getCountryCode()))
            {
                return country;
            }

            country = India;
            if (Intrinsics.areEqual(code, country.getCountryCode()))
            {
                return country;
            }

            country = Iraq;
            if (Intrinsics.areEqual(code, country.getCountryCode()))
            {
                return country;
            }

            country = Iceland;
            if (Intrinsics.areEqual(code, country.getCountryCode()))
            {
                return country;
            }

            country = Italy;
            if (Intrinsics.areEqual(code, country.getCountryCode()))
            {
                return country;
            }

            country = Jersey;
            if (Intrinsics.areEqual(code, country.getCountryCode()))
            {
                return country;
            }

            country = Jamaica;
            if (Intrinsics.areEqual(code, country.getCountryCode()))
            {
                return country;
            }

            country = Jordan;
            if (Intrinsics.areEqual(code, country.getCountryCode()))
            {
                return country;
            }

            country = Japan;
            if (Intrinsics.areEqual(code, country.getCountryCode()))
            {
                return country;
            }

            country = Kenya;
            if (Intrinsics.areEqual(code, country.getCountryCode()))
            {
                return country;
            }

            country = Kyrgyzstan;
            if (Intrinsics.areEqual(code, country.getCountryCode()))
            {
                return country;
            }

            country = Cambodia;
            if (Intrinsics.areEqual(code, country.getCountryCode()))
            {
                return country;
            }

            country = Kiribati;
            if (Intrinsics.areEqual(code, country.getCountryCode()))
            {
                return country;
            }

            country = Comoros;
            if (Intrinsics.areEqual(code, country.getCountryCode()))
            {
                return country;
            }

            country = SaintKittsandNevis;
            if (Intrinsics.areEqual(code, country.getCountryCode()))
            {
                return country;
            }

            country = Korea;
            if (Intrinsics.areEqual(code, country.getCountryCode()))
            {
                return country;
            }

            country = Kuwait;
            if (Intrinsics.areEqual(code, country.getCountryCode()))
            {
                return country;
            }

            country = CaymanIslands;
            if (Intrinsics.areEqual(code, country.getCountryCode()))
            {
                return country;
            }

            // Kazakhstan and Russia share dialing code "7", but findByCode distinguishes them by
            // "KZ" and "RU". The two-letter code, not the dialing code, is the reliable key.
            country = Kazakhstan;
            if (Intrinsics.areEqual(code, country.getCountryCode()))
            {
                return country;
            }

            country = Laos;
            if (Intrinsics.areEqual(code, country.getCountryCode()))
            {
                return country;
            }

            country = Lebanon;
            if (Intrinsics.areEqual(code, country.getCountryCode()))
            {
                return country;
            }

            country = SaintLucia;
            if (Intrinsics.areEqual(code, country.getCountryCode()))
            {
                return country;
            }

            country = Liechtenstein;
            if (Intrinsics.areEqual(code, country.getCountryCode()))
            {
                return country;
            }

            country = SriLanka;
            if (Intrinsics.areEqual(code, country.getCountryCode()))
            {
                return country;
            }

            country = Liberia;
            if (Intrinsics.areEqual(code, country.getCountryCode()))
            {
                return country;
            }

            country = Lesotho;
            if (Intrinsics.areEqual(code, country.getCountryCode()))
            {
                return country;
            }

            country = Lithuania;
            if (Intrinsics.areEqual(code, country.getCountryCode()))
            {
                return country;
            }

            country = Luxembourg;
            if (Intrinsics.areEqual(code, country.getCountryCode()))
            {
                return country;
            }

            country = Latvia;
            if (Intrinsics.areEqual(code, country.getCountryCode()))
            {
                return country;
            }

            country = Libya;
            if (Intrinsics.areEqual(code, country.getCountryCode()))
            {
                return country;
            }

            country = Morocco;
            if (Intrinsics.areEqual(code, country.getCountryCode()))
            {
                return country;
            }

            country = Monaco;
            if (Intrinsics.areEqual(code, country.getCountryCode()))
            {
                return country;
            }

            country = Moldova;
            if (Intrinsics.areEqual(code, country.getCountryCode()))
            {
                return country;
            }

            country = Montenegro;
            if (Intrinsics.areEqual(code, country.getCountryCode()))
            {
                return country;
            }

            country = Madagascar;
            if (Intrinsics.areEqual(code, country.getCountryCode()))
            {
                return country;
            }

            country = MarshallIslands;
            if (Intrinsics.areEqual(code, country.getCountryCode()))
            {
                return country;
            }

            country = Macedonia;
            if (Intrinsics.areEqual(code, country.getCountryCode()))
            {
                return country;
            }

            country = Mali;
            if (Intrinsics.areEqual(code, country.getCountryCode()))
            {
                return country;
            }

            country = Mongolia;
            if (Intrinsics.areEqual(code, country.getCountryCode()))
            {
                return country;
            }

            // Myanmar ("MM") follows Mongolia ("MN") in both the enum and this chain, a break from
            // alphabetical order. Results are unaffected because each code appears in exactly one
            // block.
            country = Myanmar;
            if (Intrinsics.areEqual(code, country.getCountryCode()))
            {
                return country;
            }

            country = Macau;
            if (Intrinsics.areEqual(code, country.getCountryCode()))
            {
                return country;
            }

            country = NorthernMarianaIslands;
            if (Intrinsics.areEqual(code, country.getCountryCode()))
            {
                return country;
            }

            country = Mauritania;
            if (Intrinsics.areEqual(code, country.getCountryCode()))
            {
                return country;
            }

            country = Montserrat;
            if (Intrinsics.areEqual(code, country.getCountryCode()))
            {
                return country;
            }

            country = Malta;
            if (Intrinsics.areEqual(code, country.getCountryCode()))
            {
                return country;
            }

            country = Mauritius;
            if (Intrinsics.areEqual(code, country.getCountryCode()))
            {
                return country;
            }

            country = Malawi;
            if (Intrinsics.areEqual(code, country.getCountryCode()))
            {
                return country;
            }

            country = Mexico;
            if (Intrinsics.areEqual(code, country.getCountryCode()))
            {
                return country;
            }

            country = Malaysia;
            if (Intrinsics.areEqual(code, country.getCountryCode()))
            {
                return country;
            }

            country = Mozambique;
            if (Intrinsics.areEqual(code, country.getCountryCode()))
            {
                return country;
            }

            // Namibia's "NA" is also the continent code held by North American constants and
            // Dummy. findByCode on a continent value of "NA" therefore returns Namibia, not Dummy.
            country = Namibia;
            if (Intrinsics.areEqual(code, country.getCountryCode()))
            {
                return country;
            }

            country = NewCaledonia;
            if (Intrinsics.areEqual(code, country.getCountryCode()))
            {
                return country;
            }

            country = Niger;
            if (Intrinsics.areEqual(code, country.getCountryCode()))
            {
                return country;
            }

            // Matches on "NF", the two-letter code stored in this constant; the constant's
            // identifier takes no part in the comparison.
            country = Antarctica;
            if (Intrinsics.areEqual(code, country.getCountryCode()))
            {
                return country;
            }

            country = Nigeria;
            if (Intrinsics.areEqual(code, country.getCountryCode()))
            {
                return country;
            }

            country = Nicaragua;
            if (Intrinsics.areEqual(code, country.getCountryCode()))
            {
                return country;
            }

            country = Netherlands;
            if (Intrinsics.areEqual(code, country.getCountryCode()))
            {
                return country;
            }

            country = Norway;
            if (Intrinsics.areEqual(code, country.getCountryCode()))
            {
                return country;
            }

            country = Nepal;
            if (Intrinsics.areEqual(code, country.getCountryCode()))
            {
                return country;
            }

            country = NewZealand;
            if (Intrinsics.areEqual(code, country.getCountryCode()))
            {
                return country;
            }

            country = Oman;
            if (Intrinsics.areEqual(code, country.getCountryCode()))
            {
                return country;
            }

            country = Panama;
            if (Intrinsics.areEqual(code, country.getCountryCode()))
            {
                return country;
            }

            country = Peru;
            if (Intrinsics.areEqual(code, country.getCountryCode()))
            {
                return country;
            }

            country = FrenchPolynesia;
            if (Intrinsics.areEqual(code, country.getCountryCode()))
            {
                return country;
            }

            country = PapuaNewGuinea;
            if (Intrinsics.areEqual(code, country.getCountryCode()))
            {
                return country;
            }

            country = Philippines;
            if (Intrinsics.areEqual(code, country.getCountryCode()))
            {
                return country;
            }

            country = Pakistan;
            if (Intrinsics.areEqual(code, country.getCountryCode()))
            {
                return country;
            }

            country = Poland;
            if (Intrinsics.areEqual(code, country.getCountryCode()))
            {
                return country;
            }

            country = PuertoRico;
            if (Intrinsics.areEqual(code, country.getCountryCode()))
            {
                return country;
            }

            country = Portugal;
            if (Intrinsics.areEqual(code, country.getCountryCode()))
            {
                return country;
            }

            country = Palau;
            if (Intrinsics.areEqual(code, country.getCountryCode()))
            {
                return country;
            }

            country = Paraguay;
            if (Intrinsics.areEqual(code, country.getCountryCode()))
            {
                return country;
            }

            country = Qatar;
            if (Intrinsics.areEqual(code, country.getCountryCode()))
            {
                return country;
            }

            country = Reunion;
            if (Intrinsics.areEqual(code, country.getCountryCode()))
            {
                return country;
            }

            country = Romania;
            if (Intrinsics.areEqual(code, country.getCountryCode()))
            {
                return country;
            }

            country = Serbia;
            if (Intrinsics.areEqual(code, country.getCountryCode()))
            {
                return country;
            }

            country = Russia;
            if (Intrinsics.areEqual(code, country.getCountryCode()))
            {
                return country;
            }

            country = Rwanda;
            if (Intrinsics.areEqual(code, country.getCountryCode()))
            {
                return country;
            }

            // SaudiArabia's "SA" is also the South American continent code, so a continent value
            // of "SA" passed here returns SaudiArabia.
            country = SaudiArabia;
            if (Intrinsics.areEqual(code, country.getCountryCode()))
            {
                return country;
            }

            country = SolomonIslands;
            if (Intrinsics.areEqual(code, country.getCountryCode()))
            {
                return country;
            }

            country = Seychelles;
            if (Intrinsics.areEqual(code, country.getCountryCode()))
            {
                return country;
            }

            country = Sweden;
            if (Intrinsics.areEqual(code, country.getCountryCode()))
            {
                return country;
            }

            country = Singapore;
            if (Intrinsics.areEqual(code, country.getCountryCode()))
            {
                return country;
            }

            country = Slovenia;
            if (Intrinsics.areEqual(code, country.getCountryCode()))
            {
                return country;
            }

            country = Slovakia;
            if (Intrinsics.areEqual(code, country.getCountryCode()))
            {
                return country;
            }

            country = SierraLeone;
            if (Intrinsics.areEqual(code, country.getCountryCode()))
            {
                return country;
            }

            country = SanMarino;
            if (Intrinsics.areEqual(code, country.getCountryCode()))
            {
                return country;
            }

            country = Senegal;
            if (Intrinsics.areEqual(code, country.getCountryCode()))
            {
                return country;
            }

            country = Suriname;
            if (Intrinsics.areEqual(code, country.getCountryCode()))
            {
                return country;
            }

            country = SouthSudan;
            if (Intrinsics.areEqual(code, country.getCountryCode()))
            {
                return country;
            }

            country = ElSalvador;
            if (Intrinsics.areEqual(code, country.getCountryCode()))
            {
                return country;
            }

            country = SintMaarten;
            if (Intrinsics.areEqual(code, country.getCountryCode()))
            {
                return country;
            }

            country = Swaziland;
            if (Intrinsics.areEqual(code, country.getCountryCode()))
            {
                return country;
            }

            country = TurksandCaicosIslands;
            if (Intrinsics.areEqual(code, country.getCountryCode()))
            {
                return country;
            }

            country = Chad;
            if (Intrinsics.areEqual(code, country.getCountryCode()))
            {
                return country;
            }

            country = Togo;
            if (Intrinsics.areEqual(code, country.getCountryCode()))
            {
                return country;
            }

            country = Thailand;
            if (Intrinsics.areEqual(code, country.getCountryCode()))
            {
                return country;
            }

            country = EastTimor;
            if (Intrinsics.areEqual(code, country.getCountryCode()))
            {
                return country;
            }

            country = Tunisia;
            if (Intrinsics.areEqual(code, country.getCountryCode()))
            {
                return country;
            }

            country = Tonga;
            if (Intrinsics.areEqual(code, country.getCountryCode()))
            {
                return country;
            }

            country = Turkey;
            if (Intrinsics.areEqual(code, country.getCountryCode()))
            {
                return country;
            }

            country = TrinidadandTobago;
            if (Intrinsics.areEqual(code, country.getCountryCode()))
            {
                return country;
            }

            country = Tuvalu;
            if (Intrinsics.areEqual(code, country.getCountryCode()))
            {
                return country;
            }

            country = Taiwan;
            if (Intrinsics.areEqual(code, country.getCountryCode()))
            {
                return country;
            }

            country = Tanzania;
            if (Intrinsics.areEqual(code, country.getCountryCode()))
            {
                return country;
            }

            country = Ukraine;
            if (Intrinsics.areEqual(code, country.getCountryCode()))
            {
                return country;
            }

            country = Uganda;
            if (Intrinsics.areEqual(code, country.getCountryCode()))
            {
                return country;
            }

            // Worked trace: findByCode("US") fails the 195 earlier blocks, Andorra through Uganda,
            // then matches here and returns UnitedState, number 196.
            country = UnitedState;
            if (Intrinsics.areEqual(code, country.getCountryCode()))
            {
                return country;
            }

            country = Uruguay;
            if (Intrinsics.areEqual(code, country.getCountryCode()))
            {
                return country;
            }

            country = Uzbekistan;
            if (Intrinsics.areEqual(code, country.getCountryCode()))
            {
                return country;
            }

            country = SaintVincentandtheGrenadines;
            if (Intrinsics.areEqual(code, country.getCountryCode()))
            {
                return country;
            }

            country = Venezuela;
            if (Intrinsics.areEqual(code, country.getCountryCode()))
            {
                return country;
            }

            country = BritishVirginIslands;
            if (Intrinsics.areEqual(code, country.getCountryCode()))
            {
                return country;
            }

            country = USVirginIslands;
            if (Intrinsics.areEqual(code, country.getCountryCode()))
            {
                return country;
            }

            country = Vietnam;
            if (Intrinsics.areEqual(code, country.getCountryCode()))
            {
                return country;
            }

            country = Vanuatu;
            if (Intrinsics.areEqual(code, country.getCountryCode()))
            {
                return country;
            }

            country = WallisandFutuna;
            if (Intrinsics.areEqual(code, country.getCountryCode()))
            {
                return country;
            }

            country = Samoa;
            if (Intrinsics.areEqual(code, country.getCountryCode()))
            {
                return country;
            }

            country = Yemen;
            if (Intrinsics.areEqual(code, country.getCountryCode()))
            {
                return country;
            }

            // Mayotte and Reunion share dialing code "262" and currency "EUR" but hold distinct
            // codes, "YT" and "RE". Each is found by its own block.
            country = Mayotte;
            if (Intrinsics.areEqual(code, country.getCountryCode()))
            {
                return country;
            }

            country = SouthAfrica;
            if (Intrinsics.areEqual(code, country.getCountryCode()))
            {
                return country;
            }

            country = Zambia;
            if (Intrinsics.areEqual(code, country.getCountryCode()))
            {
                return country;
            }

            // These last blocks, Iran, Vatican, Maldives and Cuba, follow declaration order
            // (numbers 211 to 214) rather than alphabetical code order. A constant appended to the
            // enum needs a block added before the Dummy fallback, or findByCode never returns it.
            country = Iran;
            if (Intrinsics.areEqual(code, country.getCountryCode()))
            {
                return country;
            }

            country = Vatican;
            if (Intrinsics.areEqual(code, country.getCountryCode()))
            {
                return country;
            }

            country = Maldives;
            if (Intrinsics.areEqual(code, country.getCountryCode()))
            {
                return country;
            }

            // Last block. A code that matches nothing has by now been compared with all 214 codes,
            // so every miss costs the full chain.
            country = Cuba;
            if (Intrinsics.areEqual(code, country.getCountryCode()))
            {
                return country;
            }

            // Fallback for null, unknown or differently cased codes. Because a miss returns Dummy
            // rather than null, callers can chain getters on the result without a null check.
            return Dummy;
        }

    }

    /**
     * Single shared Lookup instance. It is initialized after all enum constants, since Java
     * initializes enum constants before other static fields, so findByCode sees every constant as
     * soon as Companion is readable.
     */
    public static final Lookup Companion = new Lookup();

    /**
     * The first country (in declaration order) whose currency has this code, or Dummy; the XCash
     * tab takes a currency's symbol from it when the wallet and the currency list have none.
     */
    public static Country fromCode(String currencyCode) {
        // values() returns a fresh copy of the constant array on each call, so every search
        // allocates one array. Iteration runs in declaration order, which decides which country
        // wins a shared currency code.
        for (Country country : values()) {
            // Dummy is excluded by identity before comparing, so it is returned only by the
            // fallback below. equals is called on the constant's own non-null field, so a null
            // currencyCode compares false everywhere and yields Dummy instead of throwing.
            if (country != Dummy && country.CurrencyCode.equals(currencyCode)) {
                // Worked cases: "EUR" first matches Andorra (number 1), "XOF" matches BurkinaFaso
                // (19) ahead of Benin (23), "USD" matches AmericanSamoa (10) ahead of UnitedState
                // (196), and "XCD" matches AntiguaandBarbuda (4).
                return country;
            }
        }
        // Reached when no non-Dummy constant holds the given code, including null and differently
        // cased input such as "usd", because the comparison is case-sensitive.
        return Dummy;
    }

    /**
     * Countries indexed by their number.
     */
    public final static SparseArray<Country> sparseArray = new SparseArray<>();

    /**
     * Runs once at class load, after the constants, Companion and sparseArray have been
     * initialized, because Java runs enum constants first and then static initializers in textual
     * order. Placing this block above sparseArray's declaration would be an illegal forward
     * reference and would not compile.
     */
    static
    {
        // Iterates all 215 constants including Dummy, so Dummy is registered under key 0 like
        // every country.
        for (Country item : Country.values())
        {
            // SparseArray.put replaces any entry with the same key, so two constants sharing a
            // number would leave only the later one. With numbers 0 to 214 each distinct, every
            // constant is kept. sparseArray.get(43) returns China, while a key outside that range
            // returns null rather than Dummy, unlike the other two lookups.
            sparseArray.put(item.No, item);
        }
    }

}
