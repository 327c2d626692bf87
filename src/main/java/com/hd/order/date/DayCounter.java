/*
 * Parses two timestamps in year-month-day hour:minute:second form and returns the whole days from
 * the first to the second.
 */
package com.hd.order.date;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

public class DayCounter {

    public int daysBetweenStrings( String src1, String src2 ) throws ParseException {
        Date d1 = null;
        Date d2 = null;

        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");

        d1 = format.parse( src1 );
        d2 = format.parse( src2 );

        return daysBetween( d1, d2 );
    }

    // 利用util包中的类
    private int daysBetween( Date d1 , Date d2 )
    {
        // Integer division truncates toward zero, so a 47-hour gap gives 1 and the same gap
        // reversed gives -1.
        return (int)(( d2.getTime() - d1.getTime() ) / ( 1000 * 60 * 60 * 24 ));
    }

}
