/*
 * Enumerable data provider that can be asked in advance whether it can filter, join, sort or move
 * items, and can test a condition against DataFields with matchesCondition. Each can* method
 * returns a boolean answer for the fields, condition or positions it is given; refresh takes no
 * input and returns nothing.
 */
package com.belnevo.server.internal.Data.Internal;

public interface IQueryableDataProvider extends com.belnevo.server.internal.Data.IDataSourceProvider, com.belnevo.server.internal.Data.Internal.IDataProvider, com.belnevo.sfxnet.System.Collections.IEnumerable
{
    boolean matchesCondition(com.belnevo.server.internal.Data.Expressions.IFilteringCondition condition, com.belnevo.server.internal.Internal.IIndexableEnumerable_1<com.belnevo.server.internal.Data.DataField> fields);

    boolean canJoin(com.belnevo.server.internal.Internal.IIndexableEnumerable_1<com.belnevo.server.internal.Data.DataField> fields, com.belnevo.server.internal.Internal.IIndexableEnumerable_1<com.belnevo.server.internal.Data.DataField> targetFields);

    boolean canFilter(com.belnevo.server.internal.Data.Expressions.IFilteringCondition condition, com.belnevo.server.internal.Internal.IIndexableEnumerable_1<com.belnevo.server.internal.Data.DataField> fields);

    /**
     * Works on two positions, itemIndex and destinationIndex, not on the items themselves.
     */
    boolean canMove(int itemIndex, int destinationIndex);

    /**
     * Like canJoin, takes both the source fields and targetFields, here alongside the sorting
     * expression.
     */
    boolean canSort(com.belnevo.server.internal.Internal.IIndexableEnumerable_1<com.belnevo.server.internal.Data.DataField> fields, com.belnevo.server.internal.Data.Expressions.ISortingExpression expressions, com.belnevo.server.internal.Internal.IIndexableEnumerable_1<com.belnevo.server.internal.Data.DataField> targetFields);

    void refresh();

    static class AsObject {
        public static com.belnevo.sfxnet.System.Reflection.Assembly GetAssembly() { return new com.belnevo.server.internal.Assemblies.BelneVo_WebForms_Data_8(); }
    }
}
