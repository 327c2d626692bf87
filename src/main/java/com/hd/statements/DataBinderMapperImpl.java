/*
 * Finds the binding class for six layouts of this module and hands every other layout to four
 * dependency mappers. getDataBinder turns an R.layout id into a local constant through
 * INTERNAL_LAYOUT_ID_LOOKUP. It then checks that the root view's tag names the same layout and
 * builds the matching BindingImpl. getLayoutId goes the other way, from a tag string, and
 * convertBrIdToString gives names for variable ids. Both read static tables that are filled once,
 * when their holder classes load.
 */
package com.hd.statements;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.hd.statements.databinding.ActivityStatementsBindingImpl;
import com.hd.statements.databinding.FragmentMoneyChartBindingImpl;
import com.hd.statements.databinding.FragmentPayAnalysisChartBindingImpl;
import com.hd.statements.databinding.FragmentSalesChartBindingImpl;
import com.hd.statements.databinding.FragmentStatementsBindingImpl;
import com.hd.statements.databinding.ViewChartBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * The local constants start at 1 because SparseIntArray.get returns 0 for an absent key, so 0
   * means the layout is not one of this module's.
   */
  private static final int LAYOUT_ACTIVITYSTATEMENTS = 1;

  private static final int LAYOUT_FRAGMENTMONEYCHART = 2;

  private static final int LAYOUT_FRAGMENTPAYANALYSISCHART = 3;

  private static final int LAYOUT_FRAGMENTSALESCHART = 4;

  private static final int LAYOUT_FRAGMENTSTATEMENTS = 5;

  private static final int LAYOUT_VIEWCHART = 6;

  /**
   * Keyed by R.layout id, with the constants above as values; the capacity of 6 matches the six
   * entries.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(6);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_statements, LAYOUT_ACTIVITYSTATEMENTS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_money_chart, LAYOUT_FRAGMENTMONEYCHART);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_pay_analysis_chart, LAYOUT_FRAGMENTPAYANALYSISCHART);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_sales_chart, LAYOUT_FRAGMENTSALESCHART);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_statements, LAYOUT_FRAGMENTSTATEMENTS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_chart, LAYOUT_VIEWCHART);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // For example, R.layout.view_chart gives 6 and reaches the LAYOUT_VIEWCHART case, while a
    // layout from another module gives 0 and falls through to null.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // For a known layout the root must carry a tag; a missing one throws instead of returning
      // null.
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYSTATEMENTS: {
          // Tag and layout id must agree. A view that carries another layout's tag but is passed
          // with this id throws rather than being bound to the wrong fields.
          if ("layout/activity_statements_0".equals(tag)) {
            return new ActivityStatementsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_statements is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTMONEYCHART: {
          if ("layout/fragment_money_chart_0".equals(tag)) {
            return new FragmentMoneyChartBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_money_chart is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTPAYANALYSISCHART: {
          if ("layout/fragment_pay_analysis_chart_0".equals(tag)) {
            return new FragmentPayAnalysisChartBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_pay_analysis_chart is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSALESCHART: {
          if ("layout/fragment_sales_chart_0".equals(tag)) {
            return new FragmentSalesChartBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_sales_chart is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSTATEMENTS: {
          if ("layout/fragment_statements_0".equals(tag)) {
            return new FragmentStatementsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_statements is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWCHART: {
          if ("layout/view_chart_0".equals(tag)) {
            return new ViewChartBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for view_chart is invalid. Received: " + tag);
        }
      }
    }
    // Null tells the caller this mapper does not handle the layout.
    return null;
  }

  /**
   * Only the first view's tag is checked, and for these six layouts every call that does not throw
   * returns null.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // A null tag gives 0, the same result as an unknown tag.
    if (tag == null) {
      return 0;
    }
    // "layout/view_chart_0" yields R.layout.view_chart. An unlisted tag yields 0 through the null
    // check, which avoids unboxing a null Integer.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // Any id outside 0 to 3 returns null.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Returns the four library mappers in this fixed order; the capacity of 4 equals their count.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(4);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.chad.library.DataBinderMapperImpl());
    result.add(new com.quarovo.base.DataBinderMapperImpl());
    result.add(new com.quarovo.common.DataBinderMapperImpl());
    return result;
  }

  /**
   * Fixed table from variable id to name, read by convertBrIdToString; as a nested holder class it
   * is loaded on first use.
   */
  private static class InnerBrLookup {
    static final SparseArray<String> sKeys = new SparseArray<String>(4);

    static {
      sKeys.put(0, "_all");
      sKeys.put(1, "data");
      sKeys.put(2, "isSetStock");
      sKeys.put(3, "mchtType");
    }
  }

  /**
   * Maps tag strings to R.layout ids, the inverse of the tags tested in getDataBinder; a layout
   * added there needs an entry here too.
   */
  private static class InnerLayoutIdLookup {
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(6);

    static {
      sKeys.put("layout/activity_statements_0", R.layout.activity_statements);
      sKeys.put("layout/fragment_money_chart_0", R.layout.fragment_money_chart);
      sKeys.put("layout/fragment_pay_analysis_chart_0", R.layout.fragment_pay_analysis_chart);
      sKeys.put("layout/fragment_sales_chart_0", R.layout.fragment_sales_chart);
      sKeys.put("layout/fragment_statements_0", R.layout.fragment_statements);
      sKeys.put("layout/view_chart_0", R.layout.view_chart);
    }
  }
}
