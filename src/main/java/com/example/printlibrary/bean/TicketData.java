/*
 * Plain style and payload holders for one printable line: type, alignment, font size and weight,
 * cols and data. SubTicketData carries cels, font, alignment and text.
 */
package com.example.printlibrary.bean;

public class TicketData {

    //默认类型text
    public String type = "text";
    //默认居左
    public String align = "left";

    //默认字体5
    public int fontSize = 5;

    //默认0
    public int fontWeight = 0;
    public int cols = 1;
    public Object data;

    public static class SubTicketData {
        public int cels = 1;
        public int fontSize = 5;
        public int fontWeight = 0;
        public String align = "left";
        public String text ="";
    }
}
