/*
 * Declares the analysis settings of a data transformer on top of IDataTransformer: grouping,
 * pivoting and sorting field collections, filters for items, groups and a threshold group, a
 * sorting expression, a top count and a UI switch. The nested resolver converts between API and
 * native forms for one concrete class only, AnalysisDataTransformer. Both directions delegate to
 * that class's resolver, pass null through unchanged and reject any other object with
 * IllegalArgumentException.
 */
package com.belnevo.server.data;

import com.belnevo.server.data.expressions.IFilteringCondition;
import com.belnevo.server.data.expressions.ISortingExpression;
import com.belnevo.sfxnet.internal.ObjectResolver;

public interface IDataAnalysisTransformer extends IDataTransformer  {

    public boolean isEnableUI();

    public void setEnableUI(boolean v);

    public DataFieldCollection getGrouping();

    public IFilteringCondition getGroupsFilter();

    public void setGroupsFilter(IFilteringCondition v);

    public IFilteringCondition getItemsFilter();

    public void setItemsFilter(IFilteringCondition v);

    public DataFieldCollection getPivoting();

    public DataFieldCollection getSorting();

    public ISortingExpression getSortingExpression();

    public void setSortingExpression(ISortingExpression v);

    public IFilteringCondition getThresholdGroupFilter();

    public void setThresholdGroupFilter(IFilteringCondition v);

    public String getThresholdGroupTitle();

    public void setThresholdGroupTitle(String v);

    public int getTop();

    public void setTop(int v);

    public void resolveReferences(DataFieldCollection dataFields);

    public static class Resolver implements ObjectResolver {

        /**
         * Created lazily by getResolver on its first call and shared by every later call.
         */
        private static ObjectResolver resolver = null;

        public static Object getNETObject(Object apiObject) {
            if (apiObject == null) {
                return null;
            } else {
                if (apiObject instanceof AnalysisDataTransformer) {
                    return (AnalysisDataTransformer.Resolver.getNETObject(apiObject));
                } else {
                    throw new IllegalArgumentException();
                }
            }
        }

        public static Object getAPIObject(Object netObject) {
            if (netObject == null) {
                return null;
            } else {
                // The native class is tested here rather than any interface, so only a native
                // AnalysisDataTransformer is turned back into its API wrapper.
                if (netObject instanceof com.belnevo.server.internal.Data.AnalysisDataTransformer) {
                    return (AnalysisDataTransformer.Resolver.getAPIObject(netObject));
                } else {
                    throw new IllegalArgumentException();
                }
            }
        }

        public Object getNetObject(Object obj) {
            return Resolver.getNETObject(obj);
        }

        public Object getApiObject(Object obj) {
            return Resolver.getAPIObject(obj);
        }

        public static ObjectResolver getResolver() {
            if (Resolver.resolver == null) {
                Resolver.resolver = new Resolver();
            }
            return Resolver.resolver;
        }
    }
}
