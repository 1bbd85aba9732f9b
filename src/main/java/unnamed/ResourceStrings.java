/*
 * Declares the UI's localized texts as numbered accessors. Most take no argument and return a
 * fixed string. Others format passed values into the text, such as a title and episode, a device
 * name, an int progress or count, a query or a ResourceKey. text59 returns a ResourceTable and
 * tvLocales returns a Map instead of a String. Every member is abstract, so each implementation of
 * this interface, which extends ResourceBase, must supply every accessor.
 */
package unnamed;

import java.util.Map;

public interface ResourceStrings extends ResourceBase {

    String text1();

    /**
     * Takes two strings, the group title first and the episode second; callers must keep that
     * order.
     */
    String text2(String groupTitle, String episode);

    String text3();

    String text4();

    String text5();

    String text6();

    String text7();

    String text8();

    String text9();

    String text10();

    /**
     * The device name is passed in and placed into the returned text.
     */
    String text11(String deviceName);

    String text12();

    String text13();

    String text14();

    String text15();

    String text16();

    String text17();

    String text18();

    String text19();

    String text20();

    String text21();

    String text22();

    String text23();

    String text24();

    String text25();

    /**
     * Takes one string for the device portal and returns the text with it included.
     */
    String text26(String devicePortal);

    String text27();

    String text28();

    String text29();

    String text30();

    String text31();

    /**
     * Progress is passed as an int; text63, text84, text176, text190 and text263 take the same
     * single int.
     */
    String text32(int progress);

    String text33();

    String text34();

    String text35();

    String text36();

    String text37();

    String text38(String deviceName);

    String text39();

    String text40();

    String text41();

    String text42();

    String text43();

    String text44();

    String text45();

    String text46();

    String text47();

    String text48();

    String text49();

    String text50();

    String text51();

    String text52();

    String text53();

    String text54();

    String text55();

    String text56();

    String text57();

    String text58();

    /**
     * Unlike the accessors around it, this returns a ResourceTable rather than a String.
     */
    ResourceTable text59();

    String text60();

    String text61();

    String text62();

    String text63(int progress);

    String text64();

    String text65();

    String text66();

    String text67();

    String text68();

    String text69();

    String text70();

    String text71();

    String text72();

    /**
     * The query string is passed in; text276 also takes a query string.
     */
    String text73(String query);

    String text74(int number);

    String text75();

    String text76();

    String text77();

    String text78();

    String text79();

    String text80();

    String text81();

    String text82();

    String text83();

    String text84(int progress);

    String text85();

    String text86();

    String text87();

    String text88();

    String text89();

    String text90();

    String text91();

    String text92();

    String text93();

    String text94();

    String text95();

    String text96();

    String text97();

    String text98();

    String text99();

    String text100();

    String text101();

    String text102();

    String text103();

    String text104();

    String text105();

    String text106();

    /**
     * Returns a Map rather than a String.
     */
    Map tvLocales();

    String text108();

    String text109();

    String text110();

    String text111();

    String text112();

    String text113();

    /**
     * Takes an int suffix used in building the returned text.
     */
    String text114(int retrySuffix);

    String text115();

    String text116();

    String text117();

    String text118();

    String text119();

    String text120();

    String text121();

    String text122();

    String text123();

    String text124();

    String text125();

    String text126();

    String text127();

    String text128();

    String text129();

    String text130();

    String text131();

    String text132();

    String text133(String s);

    String text134();

    String text135();

    String text136();

    String text137();

    String text138();

    String text139(String pageTitle);

    String text140();

    String text141();

    String text142();

    /**
     * The parameter is an int despite its name; text221 has the same signature.
     */
    String text143(int channelGuideGotoTitle);

    String text144();

    String text145();

    String text146();

    String text147();

    String text148();

    String text149(String seconds);

    String text150();

    String text151();

    String text152();

    String text153(String desc);

    String text154(String src);

    String text155();

    String text156();

    String text157();

    String text158();

    String text159();

    String text160();

    String text161(ResourceKey programTitle);

    String text162();

    String text163();

    String text164();

    String text165();

    String text166();

    String text167();

    String text168();

    /**
     * Takes two ints, current minutes first and total minutes second.
     */
    String text169(int currentMinutes, int totalMinutes);

    String text170();

    String text171();

    String text172();

    String text173();

    String text174();

    String text175();

    String text176(int progress);

    String text177();

    String text178();

    String text179();

    /**
     * The only accessor with three parameters: an int API version, then a mime type and a path as
     * strings.
     */
    String text180(int apiVersion, String mimeType, String path);

    String text181();

    String text182();

    String text183();

    String text184();

    String text185();

    String text186();

    String text187();

    String text188();

    String text189(ResourceKey channelCount);

    String text190(int progress);

    String text191();

    String text192();

    String text193();

    String text194();

    String text195();

    String text196();

    String text197(String txt);

    String text198();

    String text199();

    String text200();

    String text201();

    String text202();

    String text203();

    String text204();

    String text205();

    String text206();

    String text207();

    String text208(String value);

    String text209();

    String text210();

    String text211();

    String text212();

    String text213();

    String text214();

    String text215();

    String text216();

    String text217(String s);

    String text218();

    String text219();

    String text220();

    String text221(int channelGuideGotoTitle);

    String text222();

    String text223();

    String text224();

    String text225();

    String text226();

    String text227();

    String text228(ResourceKey labelRes);

    String text229();

    String text230();

    String text231();

    String text232();

    String text233();

    String text234();

    String text235();

    String text236();

    String text237();

    String text238();

    String text239();

    String text240();

    String text241();

    String text242();

    String text243();

    String text244();

    String text245();

    String text246();

    /**
     * Two ints in order: episode year, then episode duration.
     */
    String text247(int episodeYear, int episodeDuration);

    String text248();

    String text249();

    String text250();

    String text251();

    String text252();

    String text253();

    String text254();

    String text255();

    String text256();

    String text257();

    String text258();

    String text259();

    String text260();

    String text261();

    String text262();

    String text263(int progress);

    String text264();

    String text265();

    String text266();

    String text267();

    String text268();

    String text269();

    String text270();

    String text271();

    String text272();

    String text273();

    String text274();

    String text275();

    String text276(String query);

    String text277();

    String text278();

    String text279();

    String text280();

    String text281();

    String text282();

    String text283();

    String text284();

    String text285();

    String text286(ResourceKey channelId);

    String text287(ResourceKey labelRes);

    /**
     * Takes one string; its name differs from the numbered pattern, but it returns a String like
     * the others.
     */
    String textPrefix(String s);

    String text289();

    String text290();

    String text291();

    String text292();

    String text293();

    String text294();

    String text295();

    String text296();

    String text297();

    String text298(ResourceKey labelRes);

    String text299();

    String text300();

    String text301();

    String text302();

    String text303();

    String text304();

    String text305();

    String text306();

    String text307();
}
