/*
 * Builds one shared catalogue of 55 fixed page layouts. They live in a single list that is filled
 * once, when the interface is first initialized, so callers read the layouts instead of building
 * them. Each entry is a Page given an id, a list of Sticker slots, a list of TextBlock slots, two
 * numeric strings, the pair 1125f and 2000f, a count and a false flag. A Sticker or TextBlock list
 * is either filled or null, never empty, so readers must handle null. Ids run 1 to 55 in insertion
 * order, and in every entry the count equals the number of Sticker entries, or 0 when that list is
 * null.
 */
package com.TelvaNix.CreateEffectiveStories.model;

import java.util.ArrayList;

/**
 * Page templates that Users can choose from to make a photo story.
 */
public interface PageTemplates {
    /**
     * An array list of different page templates.
     */
    ArrayList<Page> templates = new ArrayList<Page>() {
        {
            // The surrounding field is implicitly public, static and final because it is declared
            // in an interface, so the reference cannot be reassigned. The list behind it is still
            // one shared ArrayList whose contents any caller could change. The outer and inner
            // braces create anonymous ArrayList subclasses whose instance initializers run the add
            // calls at construction. Because the adds run in id order, the layout with id n ends
            // up at index n - 1, so inserting or removing an entry shifts the index of every later
            // one.
            add(new Page(1, //0. 1 image
                    new ArrayList<Sticker>() {
                        {
                            // Taking the four floats as left, top, width and height in the page's
                            // 1125 by 2000 units, this slot leaves a 39 margin on both sides (39 +
                            // 1047 = 1086, and 1125 - 1086 = 39) and runs from 36 down to 1960.
                            // The final null is passed as the sixth argument in every Sticker
                            // here.
                            add(new Sticker(39f, 36f, 1047f, 1924f, false, null));
                        }
                    },
                    null,
                    "2131230814",
                    "2131230901",
                    1125f,
                    2000f,
                    1,
                    false));
            // Pairs one image slot with two text blocks. The count argument of 1 below matches the
            // single Sticker, not the Sticker and TextBlock entries together, so text blocks are
            // not counted in it.
            add(new Page(2, //1. 1 image, 2 text blocks
                    new ArrayList<Sticker>() {
                        {
                            // The image slot ends at 40 + 1524 = 1564, just above the first text
                            // block, which starts at 1570.
                            add(new Sticker(39f, 40f, 1047f, 1524f, false, null));
                        }
                    },
                    new ArrayList<TextBlock>() {
                        {
                            // The title block spans 1570 to 1710, and the subheading starts
                            // exactly at 1710, so the two blocks touch without overlapping. The
                            // values 2, 84, the font path, the two false flags and the colour
                            // follow the same argument order used by every TextBlock in the list.
                            add(new TextBlock(39f, 1570f, 1047f, 140f, 2,
                                    84, "fonts/Dosis-Medium.ttf", false,
                                    false, "#000000", "A SHORT TITLE",
                                    1));
                            // The default text contains an embedded newline, so it starts as two
                            // lines. This block ends at 1710 + 264 = 1974, inside the 2000 height.
                            add(new TextBlock(39f, 1710f, 1047f, 264f, 2,
                                    49, "fonts/Dosis-Medium.ttf", false,
                                    false, "#000000", "Double-tap to add subheading. Use " +
                                    "a\nshort description to describe " +
                                    "your story.", 2));
                        }
                    },
                    "2131230825",
                    "2131230912",
                    1125f,
                    2000f,
                    1,
                    false));
            // This is the first layout whose Sticker list mixes the seven-argument form with the
            // six-argument form.
            add(new Page(3, //2. 1 background, 1 image
                    new ArrayList<Sticker>() {
                        {
                            // The seventh argument, true, appears only on some Sticker entries.
                            // Here it sits on a slot covering the whole 1125 by 2000 area, and it
                            // comes first, ahead of the inner slot.
                            add(new Sticker(0f, 0f, 1125f, 2000f, false, null, true));
                            // The inner slot is centred horizontally: 181 + 763 = 944, and 1125 -
                            // 944 = 181.
                            add(new Sticker(181f, 179f, 763f, 1643f, false, null));
                        }
                    },
                    null,
                    "2131230832",
                    "2131230919",
                    1125f,
                    2000f,
                    2,
                    false));
            // Both slots share left 65 and width 995 and differ only in top, so they sit one above
            // the other.
            add(new Page(4, //3. 2 horizontally aligned images
                    new ArrayList<Sticker>() {
                        {
                            add(new Sticker(65f, 59f, 995f, 937f, false, null));
                            // This slot starts at 1005, just below the first one's bottom at 59 +
                            // 937 = 996, and ends at 1942.
                            add(new Sticker(65f, 1005f, 995f, 937f, false, null));
                        }
                    },
                    null,
                    "2131230833",
                    "2131230920",
                    1125f,
                    2000f,
                    2,
                    false));
            // The Sticker list is null rather than empty here, and the count argument is 0 to
            // match. Code that walks the stickers must check for null first.
            add(new Page(5, //4. 2 horizontally aligned text blocks
                    null,
                    new ArrayList<TextBlock>() {
                        {
                            // The text blocks take the geometry that other layouts give to image
                            // slots: 65 left and 995 wide, with heights of 937.
                            add(new TextBlock(65f, 63f, 995f, 937f, 2, 86,
                                    "fonts/Dosis-Medium.ttf", false, false, "#000000",
                                    "A SHORT TITLE", 9));
                            // The subheading starts at 1000, while the title ends at 63 + 937 =
                            // 1000. The final int is 13 here, against 9 on the title.
                            add(new TextBlock(65f, 1000f, 995f, 937f, 2, 50,
                                    "fonts/Dosis-Medium.ttf", false, false, "#000000",
                                    "Double-tap to add subheading. Use " +
                                            "a\nshort description to describe " +
                                            "your story.", 13));
                        }
                    },
                    "2131230834",
                    "2131230921",
                    1125f,
                    2000f,
                    0,
                    false));
            // One full-area Sticker sits behind two light-coloured text blocks. Unlike the
            // full-area slots in layouts 3 and 13, it uses the six-argument Sticker form.
            add(new Page(6, //5. 1 background, 2 text blocks
                    new ArrayList<Sticker>() {
                        {
                            // The slot covers 0..1125 by 0..2000 but is built without the seventh
                            // true argument.
                            add(new Sticker(0f, 0f, 1125f, 2000f, false, null));
                        }
                    },
                    new ArrayList<TextBlock>() {
                        {
                            // This is one of the few TextBlocks with both boolean flags set to
                            // true, and its colour is "#ffffff" instead of "#000000". If either of
                            // these changes, the text on this layout looks different from the
                            // others.
                            add(new TextBlock(65f, 63f, 995f, 748f, 2, 86,
                                    "fonts/Dosis-Medium.ttf", true, true, "#ffffff",
                                    "A SHORT TITLE", 6));
                            // The gap between the blocks runs from 63 + 748 = 811 to 1198. The
                            // subheading ends at 1198 + 748 = 1946.
                            add(new TextBlock(65f, 1198f, 995f, 748f, 2, 50,
                                    "fonts/Dosis-Medium.ttf", true, true, "#ffffff",
                                    "Double-tap to add subheading. Use " +
                                            "a\nshort description to describe " +
                                            "your story.", 10));
                        }
                    },
                    "2131230835",
                    "2131230922",
                    1125f,
                    2000f,
                    1,
                    false));
            add(new Page(7, //6. 2 images
                    new ArrayList<Sticker>() {
                        {
                            // This slot is full width and reaches from the top edge down to 856.
                            add(new Sticker(0f, 0f, 1125f, 856f, false, null));
                            // This slot is centred horizontally (147 + 831 = 978, and 1125 - 978 =
                            // 147) and spans 950 to 1848.
                            add(new Sticker(147f, 950f, 831f, 898f, false, null));
                        }
                    },
                    null,
                    "2131230836",
                    "2131230923",
                    1125f,
                    2000f,
                    2,
                    false));
            add(new Page(8, //7. 1 top image, 2 text blocks
                    new ArrayList<Sticker>() {
                        {
                            // The image spans the full width from 0 to 1240, and the title block
                            // below it starts at 1251.
                            add(new Sticker(0f, 0f, 1125f, 1240f, false, null));
                        }
                    },
                    new ArrayList<TextBlock>() {
                        {
                            // The title block runs from 1251 to 1600. The subheading starts at
                            // 1608, leaving an 8-unit gap.
                            add(new TextBlock(38f, 1251f, 1047f, 349f, 2, 84,
                                    "fonts/Dosis-Medium.ttf", false, false, "#000000",
                                    "A SHORT TITLE", 3));
                            add(new TextBlock(38f, 1608f, 1047f, 367f, 2, 50,
                                    "fonts/Dosis-Medium.ttf", false, false, "#000000",
                                    "Double-tap to add subheading. Use " +
                                            "a\nshort description to describe " +
                                            "your story.", 6));
                        }
                    },
                    "2131230837",
                    "2131230924",
                    1125f,
                    2000f,
                    1,
                    false));
            add(new Page(9, //8. 2 offset images
                    new ArrayList<Sticker>() {
                        {
                            // The two slots share the size 703 by 874 but sit at different lefts,
                            // 361 and 62. That puts them diagonally opposite each other.
                            add(new Sticker(361f, 63f, 703f, 874f, false, null));
                            add(new Sticker(62f, 1063f, 703f, 874f, false, null));
                        }
                    },
                    null,
                    "2131230838",
                    "2131230925",
                    1125f,
                    2000f,
                    2,
                    false));
            add(new Page(10, //9. 1 image
                    new ArrayList<Sticker>() {
                        {
                            // The slot is centred on both axes: 72 + 973 = 1045 leaves 80 on the
                            // right, and 511 + 980 = 1491 leaves 509 below.
                            add(new Sticker(72f, 511f, 973f, 980f, false, null));
                        }
                    },
                    null,
                    "2131230815",
                    "2131230902",
                    1125f,
                    2000f,
                    1,
                    false));
            add(new Page(11, //10. 2 vertically aligned images
                    new ArrayList<Sticker>() {
                        {
                            // The top slot reaches 1134, and the second starts at 1139.
                            add(new Sticker(0f, 0f, 1125f, 1134f, false, null));
                            // The second slot is inset by 45 on each side, since 45 + 1035 = 1080.
                            add(new Sticker(45f, 1139f, 1035f, 816f, false, null));
                        }
                    },
                    null,
                    "2131230816",
                    "2131230903",
                    1125f,
                    2000f,
                    2,
                    false));
            // The count is 3, matching the three stacked Sticker entries.
            add(new Page(12, //11. 3 stacked full-width images
                    new ArrayList<Sticker>() {
                        {
                            // The three bands overlap by 2 units at each join: 0..664, 662..1337
                            // and 1335..2000, so together they cover the full 2000 height.
                            add(new Sticker(0f, 0f, 1125f, 664f, false, null));
                            add(new Sticker(0f, 662f, 1125f, 675f, false, null));
                            add(new Sticker(0f, 1335f, 1125f, 665f, false, null));
                        }
                    },
                    null,
                    "2131230817",
                    "2131230904",
                    1125f,
                    2000f,
                    3,
                    false));
            add(new Page(13, //12. 1 background, 2 text blocks
                    new ArrayList<Sticker>() {
                        {
                            // The seventh true argument marks this full-area slot, which is the
                            // only Sticker on the page, so the count below is 1.
                            add(new Sticker(0f, 0f, 1125f, 2000f, false, null, true));
                        }
                    },
                    new ArrayList<TextBlock>() {
                        {
                            // Both blocks share left 198 and width 729, which centres them (198 +
                            // 729 = 927, and 1125 - 927 = 198). The first spans 198 to 1000.
                            add(new TextBlock(198f, 198f, 729f, 802f, 2, 84,
                                    "fonts/Dosis-Medium.ttf", false, false, "#000000",
                                    "A SHORT TITLE", 6));
                            // This block starts at 1000, where the title ends, and reaches 1802.
                            // The default text uses a different wording from earlier layouts and
                            // contains two newlines.
                            add(new TextBlock(198f, 1000f, 729f, 802f, 2, 49,
                                    "fonts/Dosis-Medium.ttf", false, false, "#000000",
                                    "Begin writing your story here.\nShow some effort to " +
                                            "make it\nshine!", 13));
                        }
                    },
                    "2131230818",
                    "2131230905",
                    1125f,
                    2000f,
                    1,
                    false));
            // The five Sticker entries give the count of 5.
            add(new Page(14, //13. Single top image (BIG), 4 images in grid
                    new ArrayList<Sticker>() {
                        {
                            // The large top slot spans the full width down to 968. The four tiles
                            // below start at 969 to 971.
                            add(new Sticker(0f, 0f, 1125f, 968f, false, null));
                            // The tiles are 544 by 504 each. The left column sits at 20 and 23,
                            // the right column at 559 and 557, and the lower row ends at 1472 +
                            // 504 = 1976.
                            add(new Sticker(20f, 971f, 544f, 504f, false, null));
                            add(new Sticker(559f, 969f, 544f, 504f, false, null));
                            add(new Sticker(23f, 1472f, 544f, 504f, false, null));
                            add(new Sticker(557f, 1472f, 544f, 504f, false, null));
                        }
                    },
                    null,
                    "2131230819",
                    "2131230906",
                    1125f,
                    2000f,
                    5,
                    false));
            add(new Page(15, //14. vertically, offset aligned images
                    new ArrayList<Sticker>() {
                        {
                            // The two slots share the size 947 by 741. The first is pushed right
                            // to 178, which puts its right edge at 1125, while the second starts
                            // at 0.
                            add(new Sticker(178f, 189f, 947f, 741f, false, null));
                            add(new Sticker(0f, 1067f, 947f, 741f, false, null));
                        }
                    },
                    null,
                    "2131230820",
                    "2131230907",
                    1125f,
                    2000f,
                    2,
                    false));
            add(new Page(16, //15. Big image on left, small with gap image on right
                    new ArrayList<Sticker>() {
                        {
                            // The large left slot spans 81 to 676 horizontally. The smaller slot
                            // starts at 562, so the two overlap horizontally but not vertically:
                            // 279..1300 against 1100..1721 overlaps by 200.
                            add(new Sticker(81f, 279f, 595f, 1021f, false, null));
                            add(new Sticker(562f, 1100f, 481f, 621f, false, null));
                        }
                    },
                    null,
                    "2131230821",
                    "2131230908",
                    1125f,
                    2000f,
                    2,
                    false));
            add(new Page(17, //16. Single top image (BIG), 3 images in a row
                    new ArrayList<Sticker>() {
                        {
                            // A centred slot (235 + 655 = 890, and 1125 - 890 = 235) sits above a
                            // row of three slots that all start at 1369 and are 556 tall.
                            add(new Sticker(235f, 237f, 655f, 925f, false, null));
                            // The three row slots overlap by a few units at each join: 0..372,
                            // 367..760 and 756..1126.
                            add(new Sticker(0f, 1369f, 372f, 556f, false, null));
                            add(new Sticker(367f, 1369f, 393f, 556f, false, null));
                            add(new Sticker(756f, 1369f, 370f, 556f, false, null));
                        }
                    },
                    null,
                    "2131230822",
                    "2131230909",
                    1125f,
                    2000f,
                    4,
                    false));
            add(new Page(18, //17. 1 top image, 2 images in a middle row, 1 bottom image
                    new ArrayList<Sticker>() {
                        {
                            // The four slots form a top band, a two-slot middle row and a bottom
                            // band. Each join overlaps by 2 to 4 units: 0..661, 657..1343 and
                            // 1341..2000.
                            add(new Sticker(0f, 0f, 1125f, 661f, false, null));
                            // The middle pair splits the width at about 562, and each half is 563
                            // wide.
                            add(new Sticker(0f, 657f, 563f, 686f, false, null));
                            add(new Sticker(562f, 657f, 563f, 686f, false, null));
                            add(new Sticker(0f, 1341f, 1125f, 659f, false, null));
                        }
                    },
                    null,
                    "2131230823",
                    "2131230910",
                    1125f,
                    2000f,
                    4,
                    false));
            add(new Page(19, //18. 1 image, 2 text blocks
                    new ArrayList<Sticker>() {
                        {
                            // The image slot sits in the lower half, from 953 to 1942, below the
                            // two text blocks.
                            add(new Sticker(64f, 953f, 1001f, 989f, false, null));
                        }
                    },
                    new ArrayList<TextBlock>() {
                        {
                            // Both blocks are 471 tall. The title spans 38 to 509, and the next
                            // block starts at 504, a 5-unit overlap.
                            add(new TextBlock(62f, 38f, 1001f, 471f, 2, 84,
                                    "fonts/Dosis-Medium.ttf", false, false, "#000000",
                                    "A SHORT TITLE", 4));
                            add(new TextBlock(62f, 504f, 1001f, 471f, 2, 57,
                                    "fonts/Dosis-Medium.ttf", false, false, "#000000",
                                    "Begin writing your story here.\nShow some effort to " +
                                            "make it shine!", 6));
                        }
                    },
                    "2131230824",
                    "2131230911",
                    1125f,
                    2000f,
                    1,
                    false));
            add(new Page(20, //19. BIG Single Top image, small bottom image
                    new ArrayList<Sticker>() {
                        {
                            // Both slots are inset by 23 on each side. The upper slot ends at
                            // 1377, and the lower one starts at 1373 and ends exactly at 2000.
                            add(new Sticker(23f, 0f, 1079f, 1377f, false, null));
                            add(new Sticker(23f, 1373f, 1079f, 627f, false, null));
                        }
                    },
                    null,
                    "2131230826",
                    "2131230913",
                    1125f,
                    2000f,
                    2,
                    false));
            // This is the first layout with two Sticker entries and two TextBlocks, so its count
            // is 2, unlike the text layouts with one image.
            add(new Page(21, //20. top image, bottom image, 2 text blocks between
                    new ArrayList<Sticker>() {
                        {
                            // The top slot spans 0 to 830, which overlaps the title block that
                            // starts at 712.
                            add(new Sticker(0f, 0f, 1125f, 830f, false, null));
                            add(new Sticker(177f, 1272f, 771f, 556f, false, null));
                        }
                    },
                    new ArrayList<TextBlock>() {
                        {
                            // The title block spans 712 to 918. The wider block under it starts at
                            // 923 and ends at 1277, which runs just past the second image's top at
                            // 1272.
                            add(new TextBlock(177f, 712f, 771f, 206f, 2, 84,
                                    "fonts/Dosis-Medium.ttf", false, false, "#000000",
                                    "A SHORT TITLE", 2));
                            add(new TextBlock(25f, 923f, 1074f, 354f, 2, 57,
                                    "fonts/Dosis-Medium.ttf", false, false, "#000000",
                                    "Begin writing your story here.\nShow some effort to " +
                                            "make it\nshine!", 5));
                        }
                    },
                    "2131230827",
                    "2131230914",
                    1125f,
                    2000f,
                    2,
                    false));
            add(new Page(22, //21. 2 images, 1 bottom text block
                    new ArrayList<Sticker>() {
                        {
                            // The two slots are shifted in opposite directions. The first starts
                            // at the left edge, and the second ends at 204 + 921 = 1125, the right
                            // edge.
                            add(new Sticker(0f, 181f, 920f, 724f, false, null));
                            add(new Sticker(204f, 905f, 921f, 715f, false, null));
                        }
                    },
                    new ArrayList<TextBlock>() {
                        {
                            // This is the only TextBlock on the page. Its default text contains a
                            // newline followed by a run of spaces, which become leading spaces on
                            // the second line.
                            add(new TextBlock(22f, 1631f, 1081f, 349f, 2, 57,
                                    "fonts/Dosis-Medium.ttf", false, false, "#000000",
                                    "Begin writing your story here.\n                    Show " +
                                            "some effort to make it shine!", 5));
                        }
                    },
                    "2131230828",
                    "2131230915",
                    1125f,
                    2000f,
                    2,
                    false));
            add(new Page(23, //22. 1 image, 2 text blocks
                    new ArrayList<Sticker>() {
                        {
                            // The image spans 463 to 1536, between a title above it (39..454) and
                            // a text block below it (1547..1962).
                            add(new Sticker(64f, 463f, 997f, 1073f, false, null));
                        }
                    },
                    new ArrayList<TextBlock>() {
                        {
                            add(new TextBlock(64f, 39f, 997f, 415f, 2, 84,
                                    "fonts/Dosis-Medium.ttf", false, false, "#000000",
                                    "A SHORT TITLE", 4));
                            // Like layout 22, the default text puts a run of spaces after the
                            // first newline.
                            add(new TextBlock(64f, 1547f, 997f, 415f, 2, 57,
                                    "fonts/Dosis-Medium.ttf", false, false, "#000000",
                                    "Begin writing your story here.\n                    Show some " +
                                            "effort to make it\nshine!", 6));
                        }
                    },
                    "2131230829",
                    "2131230916",
                    1125f,
                    2000f,
                    1,
                    false));
            add(new Page(24, //23. 5 images
                    new ArrayList<Sticker>() {
                        {
                            // The left column splits the height evenly at 1000.
                            add(new Sticker(0f, 0f, 563f, 1000f, false, null));
                            add(new Sticker(0f, 1000f, 563f, 1000f, false, null));
                            // The right column has three slots that overlap at their joins:
                            // 0..502, 498..1502 and 1490..2000. The middle one starts at 563
                            // instead of 562.
                            add(new Sticker(562f, 0f, 563f, 502f, false, null));
                            add(new Sticker(563f, 498f, 563f, 1004f, false, null));
                            add(new Sticker(562f, 1490f, 563f, 510f, false, null));
                        }
                    },
                    null,
                    "2131230830",
                    "2131230917",
                    1125f,
                    2000f,
                    5,
                    false));
            add(new Page(25, //24. 2 50% horizontal rectangle borders w text
                    new ArrayList<Sticker>() {
                        {
                            // Two half-height slots split the area at 1000.
                            add(new Sticker(0f, 0f, 1125f, 1000f, false, null));
                            add(new Sticker(0f, 1000f, 1125f, 1000f, false, null));
                        }
                    },
                    new ArrayList<TextBlock>() {
                        {
                            // This title is centred (208 + 709 = 917, and 1125 - 917 = 208). It
                            // spans 778 to 1216, so it straddles the 1000 join between the two
                            // image slots. Only its first boolean flag is true.
                            add(new TextBlock(208f, 778f, 709f, 438f, 2, 80,
                                    "fonts/Dosis-Medium.ttf", true, false, "#000000",
                                    "A SHORT TITLE", 4));
                        }
                    },
                    "2131230831",
                    "2131230918",
                    1125f,
                    2000f,
                    2,
                    false));
            add(new Page(26, //25. 1 image, 2 text blocks
                    new ArrayList<Sticker>() {
                        {
                            // The image is centred (158 + 809 = 967, and 1125 - 967 = 158) and
                            // ends at 1026, above the title at 1080.
                            add(new Sticker(158f, 228f, 809f, 798f, false, null));
                        }
                    },
                    new ArrayList<TextBlock>() {
                        {
                            // The title ends at 1080 + 346 = 1426. The next block starts at 1442
                            // and reaches 1970.
                            add(new TextBlock(106f, 1080f, 913f, 346f, 2, 67,
                                    "fonts/Dosis-Medium.ttf", false, false, "#000000",
                                    "A SHORT TITLE", 4));
                            add(new TextBlock(28f, 1442f, 1069f, 528f, 2, 45,
                                    "fonts/Dosis-Medium.ttf", false, false, "#000000",
                                    "Begin writing your story here.\nShow some effort to make it" +
                                            "\nshine!", 9));
                        }
                    },
                    "2131230839",
                    "2131230926",
                    1125f,
                    2000f,
                    1,
                    false));
            add(new Page(27, //26. 1 image, 2 text blocks
                    new ArrayList<Sticker>() {
                        {
                            // The image spans 161 to 1241. The title starts one unit below, at
                            // 1240, and runs to 1540.
                            add(new Sticker(142f, 161f, 841f, 1080f, false, null));
                        }
                    },
                    new ArrayList<TextBlock>() {
                        {
                            add(new TextBlock(76f, 1240f, 973f, 300f, 2, 67,
                                    "fonts/Dosis-Medium.ttf", false, false, "#000000",
                                    "A SHORT TITLE", 3));
                            // This block starts at 1565 and ends at 1979.
                            add(new TextBlock(26f, 1565f, 1073f, 414f, 2, 45,
                                    "fonts/Dosis-Medium.ttf", false, false, "#000000",
                                    "Begin writing your story here.\nShow some effort to make it" +
                                            "\nshine!", 7));
                        }
                    },
                    "2131230846",
                    "2131230933",
                    1125f,
                    2000f,
                    1,
                    false));
            add(new Page(28, //27. 1 bg, 1 text block at the bottom
                    new ArrayList<Sticker>() {
                        {
                            // This full-area slot uses the six-argument form, like layouts 6 and
                            // 45, unlike the full-area slots built with the seventh true argument.
                            add(new Sticker(0f, 0f, 1125f, 2000f, false, null));
                        }
                    },
                    new ArrayList<TextBlock>() {
                        {
                            // The single text block sits near the bottom, from 1517 to 1905. It is
                            // centred to within a unit (103 + 919 = 1022, leaving 103 on the
                            // right).
                            add(new TextBlock(103f, 1517f, 919f, 388f, 2, 45,
                                    "fonts/Dosis-Medium.ttf", false, false, "#000000",
                                    "Begin writing your story here.\nShow some effort to make it" +
                                            "\nshine!", 7));
                        }
                    },
                    "2131230847",
                    "2131230934",
                    1125f,
                    2000f,
                    1,
                    false));
            add(new Page(29, //28. 1 image
                    new ArrayList<Sticker>() {
                        {
                            // The slot is centred: 43 on each side (43 + 1039 = 1082), with 478
                            // above and 478 below (478 + 1044 = 1522).
                            add(new Sticker(43f, 478f, 1039f, 1044f, false, null));
                        }
                    },
                    null,
                    "2131230848",
                    "2131230935",
                    1125f,
                    2000f,
                    1,
                    false));
            add(new Page(30, //29. 1 Relative Top image, 1 Relative bottom image
                    new ArrayList<Sticker>() {
                        {
                            // The two equal slots mirror each other. The first touches the left
                            // edge and the second ends at 439 + 686 = 1125. Vertically they
                            // overlap between 799 and 1200.
                            add(new Sticker(0f, 139f, 686f, 1061f, false, null));
                            add(new Sticker(439f, 799f, 686f, 1061f, false, null));
                        }
                    },
                    null,
                    "2131230849",
                    "2131230936",
                    1125f,
                    2000f,
                    2,
                    false));
            add(new Page(31, //30. 1 image
                    new ArrayList<Sticker>() {
                        {
                            // The slot is centred horizontally (101 + 918 = 1019, leaving 106) and
                            // sits low, from 711 to 1894.
                            add(new Sticker(101f, 711f, 918f, 1183f, false, null));
                        }
                    },
                    null,
                    "2131230850",
                    "2131230937",
                    1125f,
                    2000f,
                    1,
                    false));
            add(new Page(32, //31. 2 Horizontal aligned
                    new ArrayList<Sticker>() {
                        {
                            // The two slots mirror each other. The first ends at the right edge
                            // (73 + 1052 = 1125), and the second starts at the left edge.
                            add(new Sticker(73f, 585f, 1052f, 635f, false, null));
                            add(new Sticker(0f, 1242f, 1052f, 635f, false, null));
                        }
                    },
                    null,
                    "2131230851",
                    "2131230938",
                    1125f,
                    2000f,
                    2,
                    false));
            add(new Page(33, //32. 1 Image
                    new ArrayList<Sticker>() {
                        {
                            // The slot spans 633 to 1368, roughly centred on the 1000 midpoint.
                            add(new Sticker(37f, 633f, 1052f, 735f, false, null));
                        }
                    },
                    null,
                    "2131230852",
                    "2131230939",
                    1125f,
                    2000f,
                    1,
                    false));
            add(new Page(34, //33. 3 stickers
                    new ArrayList<Sticker>() {
                        {
                            // The two top slots meet at about 562 and reach 986. The full-width
                            // bottom slot starts at 978, overlapping them by 8 units.
                            add(new Sticker(0f, 0f, 563f, 986f, false, null));
                            add(new Sticker(562f, 0f, 563f, 986f, false, null));
                            add(new Sticker(0f, 978f, 1125f, 1022f, false, null));
                        }
                    },
                    null,
                    "2131230853",
                    "2131230940",
                    1125f,
                    2000f,
                    3,
                    false));
            add(new Page(35, //34. 3 squares
                    new ArrayList<Sticker>() {
                        {
                            // The three equal slots sit in a column at about 270 to 855 and
                            // overlap by 1 to 3 units: 121..708, 707..1294 and 1291..1878.
                            add(new Sticker(271f, 121f, 584f, 587f, false, null));
                            add(new Sticker(269f, 707f, 584f, 587f, false, null));
                            add(new Sticker(269f, 1291f, 584f, 587f, false, null));
                        }
                    },
                    null,
                    "2131230840",
                    "2131230927",
                    1125f,
                    2000f,
                    3,
                    false));
            add(new Page(36, //35. 3 images
                    new ArrayList<Sticker>() {
                        {
                            // This is the only seven-argument Sticker here that does not cover the
                            // whole area. It is a 736 by 736 square at 0, 132, placed first in the
                            // list.
                            add(new Sticker(0f, 132f, 736f, 736f, false, null, true));
                            add(new Sticker(113f, 1132f, 736f, 736f, false, null));
                            // This slot spans 389 to 1125 horizontally and 328 to 1408 vertically,
                            // so it overlaps both other slots.
                            add(new Sticker(389f, 328f, 736f, 1080f, false, null));
                        }
                    },
                    null,
                    "2131230841",
                    "2131230928",
                    1125f,
                    2000f,
                    3,
                    false));
            add(new Page(37, //36. 1 Image
                    new ArrayList<Sticker>() {
                        {
                            // The square slot is centred on both axes: 86 + 953 = 1039 leaves 86,
                            // and 523 + 953 = 1476 leaves 524.
                            add(new Sticker(86f, 523f, 953f, 953f, false, null));
                        }
                    },
                    null,
                    "2131230842",
                    "2131230929",
                    1125f,
                    2000f,
                    1,
                    false));
            add(new Page(38, //37. 2 Images
                    new ArrayList<Sticker>() {
                        {
                            // The first slot spans 98 to 1266. The second starts at 947, so the
                            // two overlap vertically while being offset left and right.
                            add(new Sticker(294f, 98f, 780f, 1168f, false, null));
                            add(new Sticker(51f, 947f, 705f, 955f, false, null));
                        }
                    },
                    null,
                    "2131230843",
                    "2131230930",
                    1125f,
                    2000f,
                    2,
                    false));
            add(new Page(39, //38. 4 squares
                    new ArrayList<Sticker>() {
                        {
                            // The four slots form a 2 by 2 grid with rows at 305 and 1000 and
                            // columns near 17 and 562. The lower row ends at 1693.
                            add(new Sticker(17f, 305f, 545f, 693f, false, null));
                            add(new Sticker(562f, 305f, 545f, 693f, false, null));
                            add(new Sticker(17f, 1000f, 545f, 693f, false, null));
                            add(new Sticker(561f, 1000f, 545f, 693f, false, null));
                        }
                    },
                    null,
                    "2131230844",
                    "2131230931",
                    1125f,
                    2000f,
                    4,
                    false));
            add(new Page(40, //39. 1 Image Tall
                    new ArrayList<Sticker>() {
                        {
                            // The slot covers the full 2000 height, inset by 58 on the left and
                            // ending at 1067 on the right.
                            add(new Sticker(58f, 0f, 1009f, 2000f, false, null));
                        }
                    },
                    null,
                    "2131230845",
                    "2131230932",
                    1125f,
                    2000f,
                    1,
                    false));
            add(new Page(41, //40. 1 bg, 1 Image
                    new ArrayList<Sticker>() {
                        {
                            // A full-area seven-argument slot comes first, followed by an inner
                            // slot at 86, 427 that spans 953 by 993.
                            add(new Sticker(0f, 0f, 1125f, 2000f, false, null, true));
                            add(new Sticker(86f, 427f, 953f, 993f, false, null));
                        }
                    },
                    null,
                    "2131230864",
                    "2131230941",
                    1125f,
                    2000f,
                    2,
                    false));
            add(new Page(42, //41. 1 Image Tall
                    new ArrayList<Sticker>() {
                        {
                            // The slot is centred: 72 + 980 = 1052 leaves 73 on the right, and 381
                            // + 1238 = 1619 leaves 381 below.
                            add(new Sticker(72f, 381f, 980f, 1238f, false, null));
                        }
                    },
                    null,
                    "2131230871",
                    "2131230948",
                    1125f,
                    2000f,
                    1,
                    false));
            add(new Page(43, //42. 1 bg, 1 image
                    new ArrayList<Sticker>() {
                        {
                            add(new Sticker(0f, 0f, 1125f, 2000f, false, null, true));
                            // The inner slot spans 63 to 1063 and 609 to 1307, roughly centred on
                            // both axes.
                            add(new Sticker(63f, 609f, 1000f, 698f, false, null));
                        }
                    },
                    null,
                    "2131230872",
                    "2131230949",
                    1125f,
                    2000f,
                    2,
                    false));
            add(new Page(44, //43. 2 images
                    new ArrayList<Sticker>() {
                        {
                            // The two equal slots meet near the middle: 292..1000 and 999..1707, a
                            // 1-unit overlap.
                            add(new Sticker(67f, 292f, 992f, 708f, false, null));
                            add(new Sticker(67f, 999f, 992f, 708f, false, null));
                        }
                    },
                    null,
                    "2131230873",
                    "2131230950",
                    1125f,
                    2000f,
                    2,
                    false));
            add(new Page(45, //44. 1 background image
                    new ArrayList<Sticker>() {
                        {
                            // The single slot covers the whole 1125 by 2000 area using the
                            // six-argument form.
                            add(new Sticker(0f, 0f, 1125f, 2000f, false, null));
                        }
                    },
                    null,
                    "2131230874",
                    "2131230951",
                    1125f,
                    2000f,
                    1,
                    false));
            add(new Page(46, //45. 2 images
                    new ArrayList<Sticker>() {
                        {
                            // The two 533 by 792 slots sit side by side and meet exactly at 563
                            // (30 + 533 = 563).
                            add(new Sticker(30f, 604f, 533f, 792f, false, null));
                            add(new Sticker(563f, 604f, 533f, 792f, false, null));
                        }
                    },
                    null,
                    "2131230875",
                    "2131230952",
                    1125f,
                    2000f,
                    2,
                    false));
            add(new Page(47, //46. 1 bg, 2 images
                    new ArrayList<Sticker>() {
                        {
                            // A full-area seven-argument slot comes first. The two 581 by 792
                            // slots that follow are staggered, one at 398, 156 and one at 142,
                            // 964.
                            add(new Sticker(0f, 0f, 1125f, 2000f, false, null, true));
                            add(new Sticker(398f, 156f, 581f, 792f, false, null));
                            add(new Sticker(142f, 964f, 581f, 792f, false, null));
                        }
                    },
                    null,
                    "2131230876",
                    "2131230953",
                    1125f,
                    2000f,
                    3,
                    false));
            add(new Page(48, //47. 2 images
                    new ArrayList<Sticker>() {
                        {
                            // The two equal slots split the height at 1000 and are inset by 64,
                            // ending at 1059 on the right.
                            add(new Sticker(64f, 0f, 995f, 1000f, false, null));
                            add(new Sticker(64f, 1000f, 995f, 1000f, false, null));
                        }
                    },
                    null,
                    "2131230877",
                    "2131230954",
                    1125f,
                    2000f,
                    2,
                    false));
            add(new Page(49, //48. 4 images
                    new ArrayList<Sticker>() {
                        {
                            // The four 563 by 739 slots form a 2 by 2 grid with columns at 0 and
                            // 562 and rows at 262 and 1000. The rows overlap by 1, since 262 + 739
                            // = 1001.
                            add(new Sticker(0f, 262f, 563f, 739f, false, null));
                            add(new Sticker(562f, 262f, 563f, 739f, false, null));
                            add(new Sticker(0f, 1000f, 563f, 739f, false, null));
                            add(new Sticker(562f, 1000f, 563f, 739f, false, null));
                        }
                    },
                    null,
                    "2131230878",
                    "2131230955",
                    1125f,
                    2000f,
                    4,
                    false));
            add(new Page(50, //49. 2 images
                    new ArrayList<Sticker>() {
                        {
                            // The larger slot comes first even though it sits lower, from 696 to
                            // 1792. The second slot spans 208 to 894, so the two overlap between
                            // 696 and 894.
                            add(new Sticker(316f, 696f, 752f, 1096f, false, null));
                            add(new Sticker(57f, 208f, 505f, 686f, false, null));
                        }
                    },
                    null,
                    "2131230865",
                    "2131230942",
                    1125f,
                    2000f,
                    2,
                    false));
            add(new Page(51, //50. 1 bg, 1 image
                    new ArrayList<Sticker>() {
                        {
                            add(new Sticker(0f, 0f, 1125f, 2000f, false, null, true));
                            // After the full-area slot, the inner slot spans 107 to 934 and 368 to
                            // 1632.
                            add(new Sticker(107f, 368f, 827f, 1264f, false, null));
                        }
                    },
                    null,
                    "2131230866",
                    "2131230943",
                    1125f,
                    2000f,
                    2,
                    false));
            add(new Page(52, //51. 3 stickers
                    new ArrayList<Sticker>() {
                        {
                            // The three equal 915 by 668 slots share left 105 and stack with small
                            // overlaps: 0..668, 660..1328 and 1318..1986.
                            add(new Sticker(105f, 0f, 915f, 668f, false, null));
                            add(new Sticker(105f, 660f, 915f, 668f, false, null));
                            add(new Sticker(105f, 1318f, 915f, 668f, false, null));
                        }
                    },
                    null,
                    "2131230867",
                    "2131230944",
                    1125f,
                    2000f,
                    3,
                    false));
            add(new Page(53, //52. 1 bg, 1 image
                    new ArrayList<Sticker>() {
                        {
                            add(new Sticker(0f, 0f, 1125f, 2000f, false, null, true));
                            // The inner slot spans 92 to 1028 and 456 to 1406.
                            add(new Sticker(92f, 456f, 936f, 950f, false, null));
                        }
                    },
                    null,
                    "2131230868",
                    "2131230945",
                    1125f,
                    2000f,
                    2,
                    false));
            add(new Page(54, //53. 2 relative images
                    new ArrayList<Sticker>() {
                        {
                            // Both slots span the full width. The first ends at 650 and the second
                            // starts at 648 and runs to 2000.
                            add(new Sticker(0f, 0f, 1125f, 650f, false, null));
                            add(new Sticker(0f, 648f, 1125f, 1352f, false, null));
                        }
                    },
                    null,
                    "2131230869",
                    "2131230946",
                    1125f,
                    2000f,
                    2,
                    false));
            add(new Page(55, //54. 1 bg, 2 images
                    new ArrayList<Sticker>() {
                        {
                            // The full-area seven-argument slot is first. The two slots after it
                            // overlap each other: 456..1201 against 961..1530 vertically, and
                            // 266..997 against 36..596 horizontally.
                            add(new Sticker(0f, 0f, 1125f, 2000f, false, null, true));
                            add(new Sticker(266f, 456f, 731f, 745f, false, null));
                            add(new Sticker(36f, 961f, 560f, 569f, false, null));
                        }
                    },
                    null,
                    "2131230870",
                    "2131230947",
                    1125f,
                    2000f,
                    3,
                    false));
        }
    };
}
