/*
 * Extends the basic transformer contract with the settings of an analysis view: field collections
 * for grouping, pivoting and sorting, a sorting expression, and primary, secondary and threshold
 * filters. It also carries a title for the threshold group, a top count and an enable-UI flag.
 * resolveReferences receives a field collection, and how it resolves references is left to
 * implementers.
 */
package com.belnevo.server.internal.Data;

import com.belnevo.server.internal.Assemblies.BelneVo_WebForms_Data_8;
import com.belnevo.server.internal.Data.Expressions.IFilteringCondition;
import com.belnevo.server.internal.Data.Expressions.ISortingExpression;
import com.belnevo.sfxnet.System.Reflection.Assembly;

public interface IDataAnalysisTransformer extends IDataTransformer {
    boolean isEnableUI();

    void setEnableUI(boolean value);

    DataFieldCollection getGroupingFields();

    IFilteringCondition getFilter();

    void setFilter(IFilteringCondition value);

    IFilteringCondition getSecondaryFilter();

    void setSecondaryFilter(IFilteringCondition value);

    DataFieldCollection getPivotingFields();

    DataFieldCollection getSortingFields();

    ISortingExpression getSorting();

    void setSorting(ISortingExpression value);

    IFilteringCondition getThresholdFilter();

    void setThresholdFilter(IFilteringCondition value);

    String getThresholdGroupTitle();

    void setThresholdGroupTitle(String value);

    int getTop();

    void setTop(int value);

    void resolveReferences(DataFieldCollection value);

    public static class AsObject {
        public static Assembly GetAssembly() {
            return new BelneVo_WebForms_Data_8();
        }
    }
}
