/*
 * Supplies display labels for view-object attributes as a list-based resource bundle, keyed by
 * qualified attribute names.
 */
package dranotro.view.bundle;

import java.util.ListResourceBundle;

public class Resource extends ListResourceBundle {
    /**
     * Each row is a key-label pair; the trailing comma adds no entry.
     */
    private static final Object[][] contents =
      {
       {"dranotro.model.views.LovEmpGroupVO.ParamDesc_LABEL", "Employee Group"},
          {"dranotro.model.views.LovDepartmentVO.DeptNm_LABEL",  "Department"},
          {"dranotro.model.views.AppSecUsrVO_LABEL", "App Sec Usr Vo"},
                   
          };
    @Override
    public Object[][] getContents() {
          // ListResourceBundle reads this array to build its lookup table.
          return contents;
    }
      

}
