/*
 * Turns grouping, filtering, sorting and paging requests into SQL Server text wrapped around the
 * base query text held by getConnections().bX(), runs that text, and exposes the results as flat
 * rows or as groups whose child rows load on demand. The canJoin, canFilter, canSort, canMove and
 * matchesCondition calls record request state and mark rows stale. buildSelectCommand reads that
 * state through buildBaseQuery or buildGroupingQuery, and loadRows runs the command and then
 * clears the state with resetQuery, keeping only the child query that groups need. Expression
 * trees become SQL through the IFormatter methods, which look up per-operation templates in
 * operationFormats and turn literal values into generated @pN parameters. Editing uses separate
 * commands taken from the connection settings, and the nested types hold row values, group items
 * and the descriptors that read columns out of them.
 */
package com.belnevo.server.internal.Data;

import com.belnevo.server.internal.Assemblies.BelneVo_WebForms_Data_8;
import com.belnevo.server.internal.Data.Expressions.BinaryOperation;
import com.belnevo.server.internal.Data.Expressions.BooleanCondition;
import com.belnevo.server.internal.Data.Expressions.BooleanEqual;
import com.belnevo.server.internal.Data.Expressions.BooleanLeaf;
import com.belnevo.server.internal.Data.Expressions.Condition;
import com.belnevo.server.internal.Data.Expressions.IDataFieldSortingExpression;
import com.belnevo.server.internal.Data.Expressions.IFilteringCondition;
import com.belnevo.server.internal.Data.Expressions.IFormatter;
import com.belnevo.server.internal.Data.Expressions.IGroupingExpression;
import com.belnevo.server.internal.Data.Expressions.ILeafOperand;
import com.belnevo.server.internal.Data.Expressions.IOperand;
import com.belnevo.server.internal.Data.Expressions.IOperand_1;
import com.belnevo.server.internal.Data.Expressions.ISortingExpression;
import com.belnevo.server.internal.Data.Expressions.ITreeFilteringCondition;
import com.belnevo.server.internal.Data.Expressions.LeafOperand;
import com.belnevo.server.internal.Data.Expressions.Not;
import com.belnevo.server.internal.Data.Expressions.NumericCondition;
import com.belnevo.server.internal.Data.Expressions.NumericEqual;
import com.belnevo.server.internal.Data.Expressions.NumericLeaf;
import com.belnevo.server.internal.Data.Expressions.OperationBase;
import com.belnevo.server.internal.Data.Expressions.StringComparison;
import com.belnevo.server.internal.Data.Expressions.TreeDataFieldSortingExpression;
import com.belnevo.server.internal.Data.Expressions.TreeGroupingExpression;
import com.belnevo.server.internal.Data.Expressions.TreeSortingExpressionBase;
import com.belnevo.server.internal.Data.Internal.EditingDetailsCollection;
import com.belnevo.server.internal.Data.Internal.IColumnarDataGroup;
import com.belnevo.server.internal.Data.Internal.IDataBoundPropertyDescriptor;
import com.belnevo.server.internal.Data.Internal.IDataGroup;
import com.belnevo.server.internal.Data.Internal.IDataGroupItem;
import com.belnevo.server.internal.Data.Internal.IDataProvider;
import com.belnevo.server.internal.Data.Internal.IQueryableDataProvider;
import com.belnevo.server.internal.Data.Internal.IRandomAccessDataProvider;
import com.belnevo.server.internal.Data.Internal.IUpdateableDataProvider;
import com.belnevo.server.internal.Internal.IIndexableEnumerable;
import com.belnevo.server.internal.Internal.IIndexableEnumerable_1;
import com.belnevo.server.internal.data.DataResources;
import com.belnevo.server.internal.data.DataFieldInfo;
import com.belnevo.server.internal.data.PropertyDescriptorList;
import com.belnevo.server.internal.data.FirstOperand;
import com.belnevo.server.internal.data.DataPropertyDescriptor;
import com.belnevo.sfxnet.System.Array;
import com.belnevo.sfxnet.System.Attribute;
import com.belnevo.sfxnet.System.Collections.Generic.Dictionary;
import com.belnevo.sfxnet.System.Collections.Generic.ICollection;
import com.belnevo.sfxnet.System.Collections.Generic.IEnumerator;
import com.belnevo.sfxnet.System.Collections.Generic.List;
import com.belnevo.sfxnet.System.Collections.IEnumerable;
import com.belnevo.sfxnet.System.Collections.Specialized.IOrderedDictionary;
import com.belnevo.sfxnet.System.ComponentModel.AttributeCollection;
import com.belnevo.sfxnet.System.ComponentModel.EventDescriptorCollection;
import com.belnevo.sfxnet.System.ComponentModel.PropertyDescriptor;
import com.belnevo.sfxnet.System.ComponentModel.PropertyDescriptorCollection;
import com.belnevo.sfxnet.System.ComponentModel.TypeConverter;
import com.belnevo.sfxnet.System.Data.DataRow;
import com.belnevo.sfxnet.System.Data.IDataParameterCollection;
import com.belnevo.sfxnet.System.DateTime;
import com.belnevo.sfxnet.System.Globalization.CultureInfo;
import com.belnevo.sfxnet.System.Int32;
import com.belnevo.sfxnet.System.Int64;
import com.belnevo.sfxnet.System.Nullable;
import com.belnevo.sfxnet.System.Reflection.Assembly;
import com.belnevo.sfxnet.System.TimeSpan;
import com.belnevo.sfxnet.System.Type;
import com.belnevo.sfxnet.System.Web.UI.WebControls.ParameterCollection;
import com.belnevo.sfxnet.internal.ad;
import com.belnevo.sfxnet.internal.bo;
import com.belnevo.sfxnet.internal.bt;
import com.belnevo.sfxnet.internal.dk;
import com.belnevo.sfxnet.internal.dq;
import com.belnevo.sfxnet.internal.dr;
import com.belnevo.sfxnet.internal.dz;
import com.belnevo.sfxnet.internal.ed;
import com.belnevo.sfxnet.internal.ef;
import com.belnevo.sfxnet.internal.eg;
import com.belnevo.sfxnet.internal.eh;
import com.belnevo.sfxnet.internal.ei;
import com.belnevo.sfxnet.internal.ej;
import com.belnevo.sfxnet.internal.el;
import com.belnevo.sfxnet.internal.iq;
import com.belnevo.sfxnet.internal.j;
import com.belnevo.sfxnet.internal.je;
import com.belnevo.sfxnet.internal.ku;
import com.belnevo.sfxnet.internal.li;
import com.belnevo.sfxnet.internal.ln;
import com.belnevo.sfxnet.internal.ls;
import com.belnevo.sfxnet.internal.pa;
import com.belnevo.sfxnet.internal.us;
import com.belnevo.sfxnet.internal.ut;
import com.belnevo.sfxnet.internal.z;

import java.lang.reflect.Method;

public final class SqlServerDataProvider extends com.belnevo.sfxnet.System.Object implements IFormatter, IDataSourceProvider, IDataProvider, IQueryableDataProvider, IRandomAccessDataProvider, IUpdateableDataProvider, IIndexableEnumerable, IEnumerable
{
	/**
	 * Fields listed in the select clause of the grouping and child queries. canJoin clears it and
	 * sets it to its gFields argument only when grouping is accepted; resetState and canJoin pass
	 * it to bindProperties.
	 */
	private IIndexableEnumerable_1<DataField> sourceFields = null;
	/**
	 * Set by canJoin when any grouped field has constant group membership. It forces
	 * buildGroupingQuery into the key-column form even with no key fields, and it stops
	 * buildSortingString from adding grouping fields to the sort.
	 */
	private boolean groupingApplied = false;
	private eh connections = null;
	/**
	 * True while a grouping or child query is being built; formatDouble2 reads it when deciding
	 * whether to append ".0" to a number.
	 */
	private boolean buildingQuery = false;
	/**
	 * Grouped fields whose membership supplied a tree expression, each mapped to that expression;
	 * these become the computed key0, key1, ... columns.
	 */
	private Dictionary<DataField, TreeGroupingExpression> groupingMap = null;
	/**
	 * Filter applied after grouping, written as a having clause; matchesCondition sets it only
	 * when grouping fields exist.
	 */
	private ITreeFilteringCondition havingCondition = null;
	/**
	 * Row filter written as a where clause; set by canFilter and cleared by resetQuery once a load
	 * has used it.
	 */
	private ITreeFilteringCondition whereCondition = null;
	/**
	 * Maps an operation ID to the producer of its SQL template. checkOperandFields also uses its
	 * keys as the set of operations that can be turned into SQL.
	 */
	private Dictionary<String, OperationFormat> operationFormats = null;
	private Nullable<Integer> rowCount = new Nullable();
	private PropertyDescriptorList rowSet = null;
	private TreeSortingExpressionBase sortingExpression = null;
	private List<DataField> sortingFields = null;
	/**
	 * Having a value here is what hasPaging tests; canMove sets it together with rowCount, so
	 * buildPagingFilter can read both.
	 */
	private Nullable<Integer> startRow = new Nullable();
	/**
	 * While true, formatLeaf2 renders a field that is not grouped directly as its aggregate
	 * expression instead of a bare column, as having and grouped order-by clauses need.
	 */
	private boolean orderingContext = false;
	private static final String ALLOW_DB_NULL = "AllowDBNull";
	private static final String AVERAGE = "Average";
	private static final String COLLATE_CI = "COLLATE SQL_Latin1_General_CP1_CI_AS";
	private static final String COLLATE_CS = "COLLATE SQL_Latin1_General_CP1_CS_AS";
	private static final String COLUMN_NAME = "ColumnName";
	// Delegate caches; not referenced in this class.
	private static MethodReference<PropertyDescriptor> propertyDescriptors = null;
	private static OperationFormat formatCache1 = null;
	private static OperationFormat formatCache2 = null;
	private static OperationFormat formatCache3 = null;
	private static OperationFormat formatCache4 = null;
	private static OperationFormat formatCache5 = null;
	private static OperationFormat formatCache6 = null;
	private static OperationFormat formatCache7 = null;
	private static OperationFormat formatCache8 = null;
	private static OperationFormat formatCache9 = null;
	private static OperationFormat formatCache10 = null;
	private static OperationFormat formatCache11 = null;
	private static OperationFormat formatCache12 = null;
	private static OperationFormat formatCache13 = null;
	private static OperationFormat formatCache14 = null;
	private static OperationFormat formatCache15 = null;
	private static OperationFormat formatCache16 = null;
	private static OperationFormat formatCache17 = null;
	private static OperationFormat formatCache18 = null;
	private static OperationFormat formatCache19 = null;
	private static OperationFormat formatCache20 = null;
	private static OperationFormat formatCache21 = null;
	private static OperationFormat formatCache22 = null;
	private static OperationFormat formatCache23 = null;
	private static OperationFormat formatCache24 = null;
	private static OperationFormat formatCache25 = null;
	private static OperationFormat formatCache26 = null;
	private static OperationFormat formatCache27 = null;
	private static OperationFormat formatCache28 = null;
	private static OperationFormat formatCache29 = null;
	private static OperationFormat formatCache30 = null;
	private static OperationFormat formatCache31 = null;
	private static OperationFormat formatCache32 = null;
	private static OperationFormat formatCache33 = null;
	private static MethodReference<String> stringCache = null;
	private static MethodReference<DataField> fieldCache1 = null;
	private static MethodReference<DataField> fieldCache2 = null;
	private static final String DATA_TYPE = "DataType";
	private static final String DESC = "DESC";
	private static final String FIRST = "First";
	private static final String IS_HIDDEN = "IsHidden";
	private static final String IS_KEY = "IsKey";
	private static final String IS_READ_ONLY = "IsReadOnly";
	private static final String LAST = "Last";
	/**
	 * Aggregation method keys mapped to SQL function names; formatFieldExpression throws for a key
	 * not found here.
	 */
	private Dictionary<String, String> aggregateNames = null;
	/**
	 * One parameter per grouping field, built by buildChildDataQuery in grouping-field order;
	 * createGroup pairs them with childFields by index.
	 */
	private List<ei> childParameters = null;
	/**
	 * Query text for the rows of one group, with a placeholder parameter for each grouping value;
	 * kept across resetQuery so that groups read after a load can still run it.
	 */
	private String childQuery = null;
	/**
	 * Rows or groups read from the reader so far; null means nothing has been read since the last
	 * reset.
	 */
	private List<com.belnevo.sfxnet.System.Object> rows = null;
	/**
	 * Set whenever a request changes the query shape; ensureLoaded rebuilds and reruns the command
	 * while it is true.
	 */
	private boolean rowsStale = false;
	/**
	 * Every grouped field in the order canJoin received them; empty means no grouping.
	 */
	private List<DataField> groupingFields = null;
	/**
	 * Grouped fields with a computed expression, in the order their key{index} aliases are
	 * numbered.
	 */
	private List<DataField> groupingKeyFields = null;
	/**
	 * Grouped fields grouped by their raw column, written as [path] in select, group by and
	 * filters.
	 */
	private List<DataField> directGroupingFields = null;
	/**
	 * Alias key{i} mapped to its grouped field, rebuilt on each grouping build. Its keys are left
	 * out of the row schema, and its count tells createGroup how many trailing values in a row are
	 * key columns.
	 */
	private Dictionary<String, DataField> keyFieldMap = null;
	private String whereClause = null;
	/**
	 * Snapshot of the grouping fields taken by resetQuery before it clears them; non-null means
	 * results are read as groups.
	 */
	private List<DataField> childFields = null;
	/**
	 * Next suffix tried for a generated parameter name; buildSelectCommand sets it back to zero.
	 */
	private int parameterCounter = 0;
	/**
	 * Schema of the unwrapped base query. It is reused while no request reshapes the query, and
	 * its column names give the row_number fallback order when paging has no sort.
	 */
	private PropertyDescriptorList cachedRowSet = null;
	/**
	 * Parameters made for literal values while formatting. buildCommand and createGroup copy each
	 * of them into their commands, because the generated SQL names them.
	 */
	private Dictionary<String, ei> parameterMap = null;
	private ed reader = null;
	private String sortingCache = null;
	private static final String MAX = "Max";
	private static final String MIN = "Min";
	private static final String NEW_LINE = "\r\n";
	private static final String NULL_TEXT = "Null";
	private static final String OPERATION_NOT_FOUND = "Operation ID '{0}' was not found";
	private static final String QUOTE = "'";
	private static final String ROW_COUNT = "ROW_COUNT";
	private static final String ROW_NUMBER = "ROW_NUMBER";
	private static final String SUM = "Sum";
	public static final String TAB = "\t";

	/**
	 * rowsStale starts true so the first read runs the command; both lookup tables must exist
	 * before any expression is formatted.
	 */
	private SqlServerDataProvider(eh connections)
	{
		setConnections(connections);
		setRowsStale(true);
		initializeAggregateNames();
		initializeOperationFormats();
	}

	private IIndexableEnumerable_1<DataField> getSourceFields()
	{
		return this.sourceFields;
	}
	private void setSourceFields(IIndexableEnumerable_1<DataField> value)
	{
		this.sourceFields = value;
	}
	private boolean isGroupingApplied()
	{
		return this.groupingApplied;
	}
	private void setGroupingApplied(boolean value)
	{
		this.groupingApplied = value;
	}
	private boolean isRowsStale()
	{
		return this.rowsStale;
	}
	private void setRowsStale(boolean value)
	{
		this.rowsStale = value;
	}
	private eh getConnections()
	{
		return this.connections;
	}
	private void setConnections(eh value)
	{
		this.connections = value;
	}
	private boolean isBuildingQuery()
	{
		return this.buildingQuery;
	}
	private void setBuildingQuery(boolean value)
	{
		this.buildingQuery = value;
	}
	private String buildHavingClause()
	{
		ITreeFilteringCondition condition = getHavingCondition();
		if (condition == null)
		{
			return "";
		}
		else
		{
			setOrderingContext(true);
			String s = com.belnevo.sfxnet.System.String.c("{0}having {1} ", new com.belnevo.sfxnet.System.Object[]{com.belnevo.sfxnet.System.String.bi(NEW_LINE), com.belnevo.sfxnet.System.String.bi(formatOperand2(condition.getCondition()))});
			setOrderingContext(false);
			return s;
		}
	}
	private Dictionary<DataField, TreeGroupingExpression> getGroupingMap()
	{
		return this.groupingMap;
	}
	private void setGroupingMap(Dictionary<DataField, TreeGroupingExpression> value)
	{
		this.groupingMap = value;
	}
	/**
	 * Created on first use so callers can test its count without a null check; the same holds for
	 * the key and direct lists below.
	 */
	private List<DataField> getGroupingFields()
	{
		if (this.groupingFields == null)
		{
			this.groupingFields = new List();
		}
		return this.groupingFields;
	}
	private List<DataField> getGroupingKeyFields()
	{
		if (this.groupingKeyFields == null)
		{
			this.groupingKeyFields = new List();
		}
		return this.groupingKeyFields;
	}
	private List<DataField> getDirectGroupingFields()
	{
		if (this.directGroupingFields == null)
		{
			this.directGroupingFields = new List();
		}
		return this.directGroupingFields;
	}
	/**
	 * Builds "select <fields>, <row_number>, count(*) as [ROW_COUNT] from (...) as tbl [where]
	 * Group by ... [having]", wrapped for paging when a start row is set. When there are no key
	 * fields and grouping is not constant, it groups the base query by bracketed paths. Otherwise
	 * an inner "select *, <expr> as [key0], ..." adds computed key columns, and the group by names
	 * them. Each grouped row carries its child-row count in ROW_COUNT, which createGroup later
	 * receives.
	 */
	private String buildGroupingQuery()
	{
		GroupingQueryContext context = new GroupingQueryContext();
		context.provider = this;
		pa a = new pa();
		List gFields = getGroupingFields();
		getDirectGroupingFields();
		setBuildingQuery(true);
		if (hasPaging())
		{
			// Opens the outer paging select; the matching ") as tbl where [ROW_NUMBER] between
			// ..." is appended at the end, because row_number cannot be filtered in the select
			// that computes it.
			a.a("select *{0}{1}from({0}{1}", com.belnevo.sfxnet.System.String.bi(NEW_LINE), com.belnevo.sfxnet.System.String.bi(TAB));
		}
		IIndexableEnumerable_1 fields = getSourceFields();
		context.addedFields = new List();
		// The shared context keeps a field that occurs twice in sourceFields from being selected
		// twice, and join drops fields whose select text comes out empty.
		a.a("select {0}, {1}, count(*) as [{2}]", com.belnevo.sfxnet.System.String.bi(join(fields, new MethodReference(context, "get_GroupingQuery_b__55"))), com.belnevo.sfxnet.System.String.bi(buildRowNumberField()), com.belnevo.sfxnet.System.String.bi(ROW_COUNT));
		String groupByField = "";
		keyFieldMap = new Dictionary();
		// Plain form: no computed keys and no constant grouping, so the grouped rows come straight
		// from the base query and the group by lists each grouped field's bracketed path.
		if (getGroupingKeyFields().getCount() <= 0 && !isGroupingApplied())
		{
			a.a("{0}from ({1}{0}) as tbl", com.belnevo.sfxnet.System.String.bi(NEW_LINE), com.belnevo.sfxnet.System.String.bi(getConnections().bX().bm()));
			groupByField = join((com.belnevo.sfxnet.System.Collections.Generic.IEnumerable) gFields, new MethodReference("com.belnevo.server.internal.Data.SqlServerDataProvider", "get_GroupingQuery_b__57"));
		}
		else
		{
			// Key columns follow count(*) in the select list, named key0, key1, ... in
			// groupingKeyFields order; buildPropertyDescriptors relies on them coming last when it
			// drops them from the schema.
			for (int i = 0; i < getGroupingKeyFields().getCount(); i++)
			{
				String keyName = com.belnevo.sfxnet.System.String.c("key{0}", new com.belnevo.sfxnet.System.Object[]{Int32.ca(i)});
				a.j(",{0}", com.belnevo.sfxnet.System.String.bi(keyName));
				((Dictionary) keyFieldMap).b(keyName, getGroupingKeyFields().g(i));
			}
			a.a("{0}{1}from (select *", com.belnevo.sfxnet.System.String.bi(NEW_LINE), com.belnevo.sfxnet.System.String.bi(TAB));
			if (getGroupingMap().getCount() > 0)
			{
				// Each computed key expression is added to the inner select as "<expr> as [keyN]",
				// so the outer group by can name the alias instead of repeating the expression.
				a.j(", {0}", com.belnevo.sfxnet.System.String.bi(join((com.belnevo.sfxnet.System.Collections.Generic.IEnumerable) getGroupingMap(), new MethodReference(this, "get_GroupingQuery_b__56"))));
			}
			a.a("{0}{1}{1}from ({2}{0}{1}) as tbl{0}) as tbl", com.belnevo.sfxnet.System.String.bi(NEW_LINE), com.belnevo.sfxnet.System.String.bi(TAB), com.belnevo.sfxnet.System.String.bi(getConnections().bX().bm()));
			// Direct fields group by [path] and mapped fields by their keyN alias; any other field
			// yields empty text, which join leaves out.
			groupByField = join((com.belnevo.sfxnet.System.Collections.Generic.IEnumerable) gFields, new MethodReference(this, "GetFieldStringForGroupBy"));
		}

		// The where clause sits before group by, so it filters source rows before they are
		// counted.
		String filterText = buildWhereClause();
		if (com.belnevo.sfxnet.System.String.bj(filterText) > 0)
		{
			a.a("{0}{1}", com.belnevo.sfxnet.System.String.bi(NEW_LINE), com.belnevo.sfxnet.System.String.bi(filterText));
		}
		if (com.belnevo.sfxnet.System.String.bj(groupByField) > 0)
		{
			a.a("{0}Group by {1}", com.belnevo.sfxnet.System.String.bi(NEW_LINE), com.belnevo.sfxnet.System.String.bi(groupByField));
		}
		// Having is formatted last, after the group by, with aggregate rendering turned on inside
		// buildHavingClause.
		if (hasHavingCondition())
		{
			a.bG(buildHavingClause());
		}
		if (hasPaging())
		{
			a.a("{0}) as tbl{0}where {1}", com.belnevo.sfxnet.System.String.bi(NEW_LINE), com.belnevo.sfxnet.System.String.bi(buildPagingFilter()));
		}
		setBuildingQuery(false);
		return a.ToString();
	}
	private ITreeFilteringCondition getHavingCondition()
	{
		return this.havingCondition;
	}
	private void setHavingCondition(ITreeFilteringCondition value)
	{
		this.havingCondition = value;
	}
	private boolean hasHavingCondition()
	{
		return getHavingCondition() != null;
	}
	private boolean hasGroupingFields()
	{
		return getGroupingFields().getCount() > 0;
	}
	private boolean hasWhereCondition()
	{
		return getWhereCondition() != null;
	}
	private boolean hasPaging()
	{
		return getStartRow().kv();
	}
	private boolean hasSortingFields()
	{
		return getSortingFields() != null && getSortingFields().getCount() > 0;
	}
	/**
	 * Cached until a build or resetQuery sets the cache back to null, so later calls in the same
	 * build reuse the parameter names made the first time. An absent condition caches an empty
	 * string, which callers test by length.
	 */
	private String buildWhereClause()
	{
		if (this.whereClause == null)
		{
			ITreeFilteringCondition condition = getWhereCondition();
			if (condition != null)
			{
				// The root's parent is detached while it is formatted, so isBooleanNode sees a
				// root with no parent and turns a lone boolean field into a comparison with true.
				// The parent is put back afterwards so the caller's tree is unchanged.
				IOperand bkp = condition.getCondition().getParent();
				condition.getCondition().setParent((IOperand) null);
				this.whereClause = com.belnevo.sfxnet.System.String.c("where {0}", new com.belnevo.sfxnet.System.Object[]{com.belnevo.sfxnet.System.String.bi(formatOperand2(condition.getCondition()))});
				condition.getCondition().setParent(bkp);
			}
			else
			{
				this.whereClause = "";
			}
		}
		return this.whereClause;
	}
	private ITreeFilteringCondition getWhereCondition()
	{
		return this.whereCondition;
	}
	private void setWhereCondition(ITreeFilteringCondition value)
	{
		this.whereCondition = value;
	}
	/**
	 * Parameter names restart at p0 for every build and the map of generated parameters is
	 * discarded, so the command carries only parameters created by this build; the sort and where
	 * text that name them go with it, also when an earlier build failed before dropping them. With
	 * nothing applied, the configured select text runs unchanged.
	 */
	private String buildSelectCommand()
	{
		this.getConnections().bX();
		this.parameterCounter = 0;
		this.parameterMap = null;
		this.sortingCache = null;
		this.whereClause = null;
		String query;
		// No grouping, sort, filter or paging: the base text is sent as is, with no derived table
		// around it.
		if (!needsRowNumberPaging())
		{
			query = this.getConnections().bX().bm();
		}
		else
		{
			// Grouped and paged results are ordered by the row_number column, which already
			// encodes the requested sort. Only an unpaged, ungrouped query takes the sort string
			// directly, and an empty one leaves out "order by".
			String sortExpression = ROW_NUMBER;
			String sql;
			if (hasGroupingFields())
			{
				sql = buildGroupingQuery();
			}
			else
			{
				sql = buildBaseQuery();
				if (!hasPaging())
				{
					sortExpression = buildSortingString();
				}
			}
			if (com.belnevo.sfxnet.System.String.bj(sortExpression) > 0)
			{
				query = com.belnevo.sfxnet.System.String.c("{0}{1}order by {2}", new com.belnevo.sfxnet.System.Object[]{com.belnevo.sfxnet.System.String.bi(sql), com.belnevo.sfxnet.System.String.bi(NEW_LINE), com.belnevo.sfxnet.System.String.bi(sortExpression)});
			}
			else
			{
				query = sql;
			}
		}
		return query;
	}
	private Dictionary<String, OperationFormat> getOperationFormats()
	{
		return this.operationFormats;
	}
	private void setOperationFormats(Dictionary<String, OperationFormat> value)
	{
		this.operationFormats = value;
	}
	private Nullable<Integer> getRowCount()
	{
		return this.rowCount;
	}
	private void setRowCount(Nullable<Integer> value)
	{
		this.rowCount.b(value);
	}
	/**
	 * row_number starts at 1 while startRow counts from 0. Example: startRow 20 and rowCount 10
	 * give "[ROW_NUMBER] between 21 and 30". It needs both values set, as canMove does.
	 */
	private String buildPagingFilter()
	{
		return com.belnevo.sfxnet.System.String.c("[{0}] between {1} and {2}", new com.belnevo.sfxnet.System.Object[]{com.belnevo.sfxnet.System.String.bi(ROW_NUMBER), Int32.ca(((Integer) getStartRow().getValue()).intValue() + 1), Int32.ca(((Integer) getStartRow().getValue()).intValue() + ((Integer) getRowCount().getValue()).intValue())});
	}
	private PropertyDescriptorList getRowSet()
	{
		return this.rowSet;
	}
	private void setRowSet(PropertyDescriptorList value)
	{
		this.rowSet = value;
	}
	/**
	 * Unpaged result: "select * from(<base>) as tbl [where ...]". With paging, an inner "select *,
	 * row_number() over(...) as ROW_NUMBER" is added and an outer where keeps the requested
	 * window.
	 */
	private String buildBaseQuery()
	{
		pa a = new pa();
		a.j("select *{0}", com.belnevo.sfxnet.System.String.bi(NEW_LINE));
		if (this.hasPaging())
		{
			a.a("from ({0}{1}select *, {2}{0}{1}", com.belnevo.sfxnet.System.String.bi(NEW_LINE), com.belnevo.sfxnet.System.String.bi(TAB), com.belnevo.sfxnet.System.String.bi(this.buildRowNumberField()));
		}
		a.a("from({2}{0}{1}) as tbl", com.belnevo.sfxnet.System.String.bi(NEW_LINE), com.belnevo.sfxnet.System.String.bi(TAB), com.belnevo.sfxnet.System.String.bi(this.getConnections().bX().bm()));
		String text = this.buildWhereClause();
		if (com.belnevo.sfxnet.System.String.bj(text) > 0)
		{
			a.a("{0}{1}", com.belnevo.sfxnet.System.String.bi(NEW_LINE), com.belnevo.sfxnet.System.String.bi(text));
		}

		if (this.hasPaging())
		{
			a.a("{0}) as tbl{0}where {1}", com.belnevo.sfxnet.System.String.bi(NEW_LINE), com.belnevo.sfxnet.System.String.bi(this.buildPagingFilter()));
		}
		return a.ToString();
	}
	/**
	 * row_number needs an order, so it uses the current sort. With paging and no sort it falls
	 * back to every column name of cachedRowSet, and with neither it uses "(select 0)", since SQL
	 * Server requires an ORDER BY inside OVER for row_number.
	 */
	private String buildRowNumberField()
	{
		String sort = this.buildSortingString();
		if (com.belnevo.sfxnet.System.String.bj(sort) == 0 && this.hasPaging())
		{
			sort = join((com.belnevo.sfxnet.System.Collections.Generic.IEnumerable) this.cachedRowSet, new MethodReference("com.belnevo.server.internal.Data.SqlServerDataProvider", "get_RowNumberFieldString_b__0"));
		}
		return com.belnevo.sfxnet.System.String.c("row_number() over(order by {0}) as {1}", new com.belnevo.sfxnet.System.Object[]{com.belnevo.sfxnet.System.String.bi(com.belnevo.sfxnet.System.String.bj(sort) > 0 ? sort : "(select 0)"), com.belnevo.sfxnet.System.String.bi(ROW_NUMBER)});
	}
	/**
	 * Created lazily; buildSelectCommand sets it to null at the start of each build so that only
	 * this build's parameters remain.
	 */
	private Dictionary<String, ei> getParameterMap()
	{
		if (this.parameterMap == null)
		{
			this.parameterMap = new Dictionary();
		}
		return this.parameterMap;
	}
	/**
	 * Returns 1 when the command from bV() exists and has non-empty bm() text, otherwise 0.
	 */
	public int getDeleteSupport()
	{
		ef delete = this.getConnections().bV();
		return delete != null && !com.belnevo.sfxnet.System.String.bm(delete.bm()) ? 1 : 0;
	}
	/**
	 * Returns 2 rather than 1 when the command from bW() exists and has text, otherwise 0.
	 */
	public int getInsertSupport()
	{
		ef insert = this.getConnections().bW();
		return insert != null && !com.belnevo.sfxnet.System.String.bm(insert.bm()) ? 2 : 0;
	}
	/**
	 * Same test as delete support, applied to the command from bY().
	 */
	public int getUpdateSupport()
	{
		ef update = this.getConnections().bY();
		return update != null && !com.belnevo.sfxnet.System.String.bm(update.bm()) ? 1 : 0;
	}
	/**
	 * Reads every remaining row first, so the count is that of the whole result and not of the
	 * rows enumerated so far.
	 */
	public int getCount()
	{
		this.ensureRows();
		return this.rows.getCount();
	}
	private TreeSortingExpressionBase getSortingExpression()
	{
		return this.sortingExpression;
	}
	private void setSortingExpression(TreeSortingExpressionBase value)
	{
		this.sortingExpression = value;
	}
	private List<DataField> getSortingFields()
	{
		return this.sortingFields;
	}
	private void setSortingFields(List<DataField> value)
	{
		this.sortingFields = value;
	}
	/**
	 * Cached until a new build or resetQuery drops it. The parts come in this order: sorting
	 * fields, then the sort expression, then the grouping fields when grouping is not constant, so
	 * rows fall in group order after the requested sort. A repeated part is added only once.
	 */
	private String buildSortingString()
	{
		String sort;
		if (this.sortingCache != null)
		{
			sort = this.sortingCache;
		}
		else
		{
			List parts = buildSortingFields();
			String sortingPart = buildSortExpression();
			// An empty sort expression can be stored as a part here; join skips empty text, so it
			// adds no stray comma.
			if (!parts.i(sortingPart))
			{
				parts.h(sortingPart);
			}

			// Grouping fields are appended after the requested sort so rows come out in group
			// order. Constant grouping needs no such order, and with no grouping fields there is
			// nothing to append.
			if (hasGroupingFields() && !isGroupingApplied())
			{
				IEnumerator enumerator = ((com.belnevo.sfxnet.System.Collections.Generic.IEnumerable) getGroupingFields()).x();
				while (enumerator.D())
				{
					DataField groupingField = (DataField) enumerator.W();
					String fieldPart = GetFieldStringForGroupBy(groupingField);
					// A sort direction of 1 stands for descending; the same test recurs in
					// formatSortField and buildFirstLastSubquery.
					if (groupingField.getSortDirection() == 1)
					{
						fieldPart = com.belnevo.sfxnet.System.String.c("{0} {1}", new com.belnevo.sfxnet.System.Object[]{com.belnevo.sfxnet.System.String.bi(fieldPart), com.belnevo.sfxnet.System.String.bi(DESC)});
					}
					if (!parts.i(fieldPart))
					{
						parts.h(fieldPart);
					}
				}
			}
			this.sortingCache = join((com.belnevo.sfxnet.System.Collections.Generic.IEnumerable) parts, new MethodReference("com.belnevo.server.internal.Data.SqlServerDataProvider", "get_SortingString_b__50"));
			sort = this.sortingCache;
		}

		return sort;
	}
	private Nullable<Integer> getStartRow()
	{
		return this.startRow;
	}
	private void setStartRow(Nullable<Integer> value)
	{
		this.startRow.b(value);
	}
	/**
	 * The non-short-circuit | evaluates every check, each of which only reads state. False means
	 * the raw base text runs and buildRowSet may reuse cachedRowSet.
	 */
	private boolean needsRowNumberPaging()
	{
		return this.hasGroupingFields() | this.hasSortingFields() | this.getSortingExpression() != null | this.hasWhereCondition() | this.hasPaging();
	}
	private boolean isOrderingContext()
	{
		return this.orderingContext;
	}
	private void setOrderingContext(boolean value)
	{
		this.orderingContext = value;
	}
	/**
	 * Index access first materializes the whole result through ensureRows.
	 */
	private com.belnevo.sfxnet.System.Object getItemPrivateObject(int index)
	{
		this.ensureRows();
		return (com.belnevo.sfxnet.System.Object) this.rows.g(index);
	}
	public com.belnevo.sfxnet.System.Object getItemObject(int index)
	{
		return this.getItemPrivateObject(index);
	}
	/**
	 * A count field has no source column, so each child row selects the constant 1 under the
	 * field's ID. Example: a count field with ID "Count" becomes "1 as Count".
	 */
	public static String BuildChildDataQuery_b__53(DataField field)
	{
		return field instanceof CountDataField ? com.belnevo.sfxnet.System.String.c("1 as {0}", new com.belnevo.sfxnet.System.Object[]{com.belnevo.sfxnet.System.String.bi(field.getID())}) : field.getDataPath();
	}
	/**
	 * Order-by term for one grouping field in a First subquery: the grouping expression when there
	 * is one, unless it itself contains a first operation, which would nest another subquery.
	 * Otherwise the bare data path is used.
	 */
	public String Format_b__66(DataField field)
	{
		z.a entry = new z.a(field, null);
		boolean found = this.getGroupingMap().a(entry);
		TreeGroupingExpression value = (TreeGroupingExpression) entry.value;
		String ret;
		if (found && !this.containsFirstOperation(value.getTree()))
		{
			ret = this.formatOperand2(value.getTree());
		}
		else
		{
			ret = field.getDataPath();
		}
		return ret;
	}
	public String get_GroupingQuery_b__56(ad<DataField, TreeGroupingExpression> entry)
	{
		return this.formatGroupingField((DataField) entry.getKey(), (TreeGroupingExpression) entry.getValue());
	}
	/**
	 * Wraps the data path in brackets for the plain group by, for example "[Region]".
	 */
	public static String get_GroupingQuery_b__57(DataField field)
	{
		return com.belnevo.sfxnet.System.String.c("[{0}]", new com.belnevo.sfxnet.System.Object[]{com.belnevo.sfxnet.System.String.bi(field.getDataPath())});
	}
	/**
	 * Row-number fallback order term: the column name of one schema entry.
	 */
	public static String get_RowNumberFieldString_b__0(PropertyDescriptor descriptor)
	{
		return ((FieldDescriptor) descriptor).getName();
	}
	public static String get_SortingString_b__50(String part)
	{
		return part;
	}
	public static String InitializeOperationFormats_b__10(OperationBase operation)
	{
		return "{0} or {1}";
	}
	public static String InitializeOperationFormats_b__11(OperationBase operation)
	{
		return "not {0}";
	}
	public String InitializeOperationFormats_b__12(OperationBase operation)
	{
		return com.belnevo.sfxnet.System.String.h((Object) "{0} like '%'+{1}+'%' ", (Object) this.formatCollation(operation));
	}
	public String InitializeOperationFormats_b__13(OperationBase operation)
	{
		return com.belnevo.sfxnet.System.String.h((Object) "{0} like {1}+'%' ", (Object) this.formatCollation(operation));
	}
	public String InitializeOperationFormats_b__14(OperationBase operation)
	{
		return com.belnevo.sfxnet.System.String.h((Object) "{0} like '%'+{1} ", (Object) this.formatCollation(operation));
	}
	public static String InitializeOperationFormats_b__15(OperationBase operation)
	{
		return "DateDiff(year, {0}, {1}) = 0";
	}
	public static String InitializeOperationFormats_b__16(OperationBase operation)
	{
		return "DateDiff(month, {0}, {1}) = 0";
	}
	public static String InitializeOperationFormats_b__17(OperationBase operation)
	{
		return "DateDiff(week, {0}, {1}) = 0";
	}
	public static String InitializeOperationFormats_b__18(OperationBase operation)
	{
		return "DateDiff(day, {0}, {1}) = 0";
	}
	/**
	 * True when the second date falls on the same day as the first or on the next day.
	 */
	public static String InitializeOperationFormats_b__19(OperationBase operation)
	{
		return "DateDiff(day, {0}, {1}) between 0 and 1";
	}
	public static String InitializeOperationFormats_b__1a(OperationBase operation)
	{
		return "DateDiff(hour, {0}, {1}) = 0";
	}
	public static String InitializeOperationFormats_b__1b(OperationBase operation)
	{
		return "DateDiff(quarter, {0}, {1}) = 0";
	}
	/**
	 * These window templates use abs, so the second time may fall before or after the first.
	 */
	public static String InitializeOperationFormats_b__1c(OperationBase operation)
	{
		return "abs(DateDiff(minute, {0}, {1})) <= 1";
	}
	public static String InitializeOperationFormats_b__1d(OperationBase operation)
	{
		return "abs(DateDiff(minute, {0}, {1})) <= 5";
	}
	public static String InitializeOperationFormats_b__1e(OperationBase operation)
	{
		return "abs(DateDiff(minute, {0}, {1})) <= 10";
	}
	public static String InitializeOperationFormats_b__1f(OperationBase operation)
	{
		return "abs(DateDiff(minute, {0}, {1})) <= 15";
	}
	public static String InitializeOperationFormats_b__20(OperationBase operation)
	{
		return "abs(DateDiff(minute, {0}, {1})) <= 30";
	}
	public static String InitializeOperationFormats_b__21(OperationBase operation)
	{
		return "abs(DateDiff(hour, {0}, {1})) <= 1";
	}
	public static String InitializeOperationFormats_b__22(OperationBase operation)
	{
		return "abs(DateDiff(hour, {0}, {1})) <= 12";
	}
	public static String InitializeOperationFormats_b__23(OperationBase operation)
	{
		return "datepart(dw, {0})";
	}
	public static String InitializeOperationFormats_b__24(OperationBase operation)
	{
		return "datepart(day, {0})";
	}
	public static String InitializeOperationFormats_b__25(OperationBase operation)
	{
		return "datepart(month, {0})";
	}
	public static String InitializeOperationFormats_b__26(OperationBase operation)
	{
		return "datepart(year, {0})";
	}
	/**
	 * The week number of the date minus the week number of the first day of its month, plus 1. A
	 * date in the month's first calendar week gives 1.
	 */
	public static String InitializeOperationFormats_b__27(OperationBase operation)
	{
		return "datepart(week,{0}) - datepart(week,dateadd(dd,1 -day({0}),{0})) + 1";
	}
	public static String InitializeOperationFormats_b__28(OperationBase operation)
	{
		return com.belnevo.sfxnet.System.String.h(com.belnevo.sfxnet.System.String.bi("convert(float,convert(datetime,{0}))*"), Int64.h(864000000000L));
	}
	public static String InitializeOperationFormats_b__29(OperationBase operation)
	{
		return "convert(datetime,convert(time,{0}))";
	}
	public static String InitializeOperationFormats_b__2a(OperationBase operation)
	{
		return "convert(datetime,convert(date,{0}))";
	}
	/**
	 * Filled in order with the test, the true branch and the false branch; formatCondition2 and
	 * toNumericCondition rely on this order.
	 */
	public static String InitializeOperationFormats_b__2b(OperationBase operation)
	{
		return "case when {0} then {1} else {2} end";
	}
	public static String InitializeOperationFormats_b__2c(OperationBase operation)
	{
		return "Floor({0})";
	}
	public static String InitializeOperationFormats_b__2d(OperationBase operation)
	{
		return "Round({0},{1})";
	}
	public static String InitializeOperationFormats_b__2e(OperationBase operation)
	{
		return "ceiling({0})";
	}
	public static String InitializeOperationFormats_b__3(OperationBase operation)
	{
		return "{0} + {1}";
	}
	public static String InitializeOperationFormats_b__4(OperationBase operation)
	{
		return "{0} - {1}";
	}
	public static String InitializeOperationFormats_b__5(OperationBase operation)
	{
		return "{0} / {1}";
	}
	public static String InitializeOperationFormats_b__6(OperationBase operation)
	{
		return "{0} * {1}";
	}
	/**
	 * Null-safe equality: two nulls count as equal, one null as unequal. The collation clause goes
	 * before the closing parenthesis so that it attaches to the "=" comparison.
	 */
	public String InitializeOperationFormats_b__7(OperationBase operation)
	{
		return com.belnevo.sfxnet.System.String.a("({0} is null and {1} is null) or({0} is not null and {1} is not null and {0} = {1} ", this.formatCollation(operation), ")");
	}
	/**
	 * Null-safe inequality: true when exactly one side is null or both are present and differ. The
	 * collation clause goes before the closing parenthesis.
	 */
	public String InitializeOperationFormats_b__8(OperationBase operation)
	{
		return com.belnevo.sfxnet.System.String.a("(({0} is null and {1} is not null) or ({0} is not null and {1} is null) or {0} <> {1}  ", this.formatCollation(operation), ")");
	}
	/**
	 * These comparison and null-test templates end with the collation clause, which is empty
	 * unless the operation is a StringComparison.
	 */
	public String InitializeOperationFormats_b__9(OperationBase operation)
	{
		return com.belnevo.sfxnet.System.String.h((Object) "{0} < {1} ", (Object) this.formatCollation(operation));
	}
	public String InitializeOperationFormats_b__a(OperationBase operation)
	{
		return com.belnevo.sfxnet.System.String.h((Object) "{0} > {1} ", (Object) this.formatCollation(operation));
	}
	public String InitializeOperationFormats_b__b(OperationBase operation)
	{
		return com.belnevo.sfxnet.System.String.h((Object) "{0} <= {1} ", (Object) this.formatCollation(operation));
	}
	public String InitializeOperationFormats_b__c(OperationBase operation)
	{
		return com.belnevo.sfxnet.System.String.h((Object) "{0} >= {1} ", (Object) this.formatCollation(operation));
	}
	public String InitializeOperationFormats_b__d(OperationBase operation)
	{
		return com.belnevo.sfxnet.System.String.h((Object) "{0} is null ", (Object) this.formatCollation(operation));
	}
	public String InitializeOperationFormats_b__e(OperationBase operation)
	{
		return com.belnevo.sfxnet.System.String.h((Object) "{0} is not null ", (Object) this.formatCollation(operation));
	}
	public static String InitializeOperationFormats_b__f(OperationBase operation)
	{
		return "{0} and {1}";
	}
	/**
	 * Decides whether a boolean operand must become "= true" to be a valid predicate. A root with
	 * no parent and an operand directly under not, and or or needs it, as does the test of a
	 * condition. Under another binary operation it needs it only when the other side is missing or
	 * is not a leaf. Example: in "[Flag] and [X] > 1" the [Flag] leaf gets it, while in "[Flag] =
	 * [Other]" neither leaf does.
	 */
	private boolean isBooleanNode(IOperand_1<Boolean> field)
	{
		boolean ret;

		if (field == null)
		{
			ret = false;
		}
		else
		{
			IOperand parent = field.getParent();
			if (parent != null && !com.belnevo.sfxnet.System.String.r(parent.getID(), "not") && !com.belnevo.sfxnet.System.String.r(parent.getID(), "and") && !com.belnevo.sfxnet.System.String.r(parent.getID(), "or"))
			{
				if (com.belnevo.sfxnet.System.String.r(parent.getID(), "condition") && parent.getOperands()[0] == field)
				{
					ret = true;
				}
				else
				{
					BinaryOperation operation = parent instanceof BinaryOperation ? (BinaryOperation) parent : null;
					if (operation != null)
					{
						IOperand_1 otherField;
						if (operation.getUntypedLeftOperand() == field)
						{
							otherField = operation.getRightOperand();
						}
						else
						{
							otherField = operation.getLeftOperand();
						}
						if (otherField == null || !(otherField instanceof ILeafOperand))
						{
							return true;
						}
					}
					ret = false;
				}
			}
			else
			{
				ret = true;
			}
		}

		return ret;
	}
	private String createParameter(com.belnevo.sfxnet.System.Object value, Type operandType)
	{
		ei p = this.createTypedParameter(value, operandType);
		this.getParameterMap().b(p.bN(), p);
		return com.belnevo.sfxnet.System.String.h((Object) "@", (Object) p.bN());
	}
	/**
	 * Builds the query for one group's rows: the source fields over the base text, filtered by the
	 * where clause and by a null-safe match of each grouping value against its own parameter. The
	 * parameters start with no value and createGroup fills them per group. They are not put in
	 * parameterMap, but newParameter still avoids the names already there, so they follow the
	 * select's names; if the select used p0 and p1, they become p2, p3 and so on.
	 */
	private String buildChildDataQuery()
	{
		pa a = new pa();
		this.childParameters = new List();
		com.belnevo.sfxnet.System.Collections.Generic.IEnumerable gFields = this.getGroupingFields();
		this.getGroupingKeyFields();
		this.getDirectGroupingFields();
		this.setBuildingQuery(true);
		a.j("select {0}", com.belnevo.sfxnet.System.String.bi(join(this.getSourceFields(), new MethodReference("com.belnevo.server.internal.Data.SqlServerDataProvider", "BuildChildDataQuery_b__53"))));
		a.a("{0}from ({1}{0}) as tbl", com.belnevo.sfxnet.System.String.bi(NEW_LINE), com.belnevo.sfxnet.System.String.bi(this.getConnections().bX().bm()));
		Dictionary fieldMap = new Dictionary();
		String expressionTypeName = Type.j(IOperand_1.class).getFullName();
		IEnumerator enumerator = gFields.x();
		while (enumerator.D())
		{
			DataField field = (DataField) enumerator.W();
			z.a entry = new z.a(field, null);
			boolean found = this.getGroupingMap().a(entry);
			TreeGroupingExpression tgexp = (TreeGroupingExpression) entry.value;
			Type operandType;
			if (found)
			{
				// A computed grouping value gets its parameter type from the expression's
				// IOperand_1 type argument, and a direct field from its data type.
				operandType = ((com.belnevo.sfxnet.System.Object) tgexp.getTree()).GetType().bO(expressionTypeName).mr()[0];
			}
			else
			{
				operandType = field.getDataType();
			}
			ei cp = this.createTypedParameter(null, operandType);
			this.childParameters.h(cp);
			fieldMap.b(field, com.belnevo.sfxnet.System.String.c("@{0}", new com.belnevo.sfxnet.System.Object[]{com.belnevo.sfxnet.System.String.bi(cp.bN())}));
		}
		String filter = this.buildGroupFilter(fieldMap);
		if (com.belnevo.sfxnet.System.String.bj(filter) > 0)
		{
			a.a("{0}{1}", com.belnevo.sfxnet.System.String.bi(NEW_LINE), com.belnevo.sfxnet.System.String.bi(filter));
		}
		this.setBuildingQuery(false);
		return a.ToString();
	}
	/**
	 * Closes a reader still open from the last load and drops cached rows before new request state
	 * is set. Rebinding descriptors runs a schema query through getDataSource whenever source
	 * fields are set.
	 */
	private void resetState()
	{
		if (this.reader != null && !this.reader.bQ())
		{
			this.reader.c();
		}
		this.reader = null;
		this.rows = null;
		if (this.getSourceFields() != null)
		{
			this.bindProperties(this.getSourceFields());
		}
	}
	/**
	 * Makes a fresh parameter from the target command and copies name, value and type from the
	 * source, so one parameter object is never shared by two commands.
	 */
	private ei copyParameter(ei source, ef command)
	{
		ei clone = command.bS();
		clone.L(source.bN());
		clone.l(source.O());
		clone.F(source.bP());
		return clone;
	}
	/**
	 * Evaluates the declared parameters once and adds one command parameter per declared one under
	 * the same name. A null evaluated value becomes dk.bE.
	 */
	private static void addParameters(ut settings, ParameterCollection parameters, ef command)
	{
		IOrderedDictionary values = parameters.a(null, settings);
		com.belnevo.sfxnet.System.Collections.IEnumerator enumerator = ((IEnumerable) parameters).v();
		while (enumerator.D())
		{
			us p = (us) (Object) enumerator.F();
			ei cp = command.bS();
			cp.L(p.getName());
			cp.M(cp.bN());
			cp.l(com.belnevo.sfxnet.System.Object.op_Equality(values.n(com.belnevo.sfxnet.System.String.bi(p.getName())), null) ? dk.bE : values.n(com.belnevo.sfxnet.System.String.bi(p.getName())));
			cp.F(p.qN());
			command.bT().c((com.belnevo.sfxnet.System.Object) cp);
		}
	}
	/**
	 * The select text is built first because that build resets and refills parameterMap. Generated
	 * parameters are copied next, then those already on the base command, so every name the text
	 * uses has a value.
	 */
	private ef buildCommand(eg connection)
	{
		ef command = connection.bt();
		command.F(this.buildSelectCommand());
		IEnumerator enumerator = ((com.belnevo.sfxnet.System.Collections.Generic.IEnumerable) this.getParameterMap().U()).x();
		while (enumerator.D())
		{
			ei p = (ei) enumerator.W();
			command.bT().c((com.belnevo.sfxnet.System.Object) this.copyParameter(p, command));
		}
		com.belnevo.sfxnet.System.Collections.IEnumerator selectParameters = ((IEnumerable) this.getConnections().bX().bT()).v();
		while (selectParameters.D())
		{
			ei p = (ei) selectParameters.F();
			command.bT().c((com.belnevo.sfxnet.System.Object) this.copyParameter(p, command));
		}
		return command;
	}
	public static SqlServerDataProvider create(eh connectionSettings)
	{
		return new SqlServerDataProvider(connectionSettings);
	}
	/**
	 * An empty provider name uses el.bQ as the factory; any other name is looked up through dq.G.
	 * All four commands get their text and declared parameters from the settings and share one
	 * connection object, which is never opened here.
	 */
	public static SqlServerDataProvider createFromSettings(ut config)
	{
		String providerName = config.getProviderName();
		Object factory;
		if (com.belnevo.sfxnet.System.String.bm(providerName))
		{
			factory = el.bQ;
		}
		else
		{
			factory = dq.G(providerName);
		}
		eg connection = ((dr) factory).bv();
		connection.N(config.qR());
		eh csb = ((dr) factory).bw();
		csb.c(((dr) factory).br());
		csb.b(((dr) factory).br());
		csb.a(((dr) factory).br());
		csb.d(((dr) factory).br());
		csb.bX().F(config.qX());
		csb.bW().F(config.qV());
		csb.bV().F(config.qT());
		csb.bY().F(config.qZ());
		addParameters(config, config.qY(), csb.bX());
		addParameters(config, config.qW(), csb.bW());
		addParameters(config, config.qU(), csb.bV());
		addParameters(config, config.ra(), csb.bY());
		csb.bX().a(connection);
		csb.bW().a(connection);
		csb.bV().a(connection);
		csb.bY().a(connection);
		return create(csb);
	}
	/**
	 * Tries p0, p1, ... from the counter and skips any name already on the base command or in
	 * parameterMap. Example: a base command that declares p0 makes the first generated name p1.
	 */
	private ei newParameter()
	{
		IDataParameterCollection parameters = this.getConnections().bX().bT();
		ei p = this.getConnections().bX().bS();
		String name;
		do
		{
			name = com.belnevo.sfxnet.System.String.h(com.belnevo.sfxnet.System.String.bi("p"), Int32.ca(this.parameterCounter++));
		}
		while (parameters.p(name) || this.getParameterMap().o(name));
		p.L(name);
		return p;
	}
	/**
	 * True when every field of aFields is found in gFields. A null gFields and an empty aFields
	 * are both accepted.
	 */
	private static boolean containsAllFields(com.belnevo.sfxnet.System.Collections.Generic.IEnumerable<DataField> aFields, com.belnevo.sfxnet.System.Collections.Generic.IEnumerable<DataField> gFields)
	{
		boolean ret;

		if (gFields == null)
		{
			ret = true;
		}
		else
		{
			ret = true;
			List fields = new List(gFields);
			IEnumerator enumerator = aFields.x();
			while (enumerator.D())
			{
				ret = fields.i((DataField) enumerator.W());
				if (!ret)
				{
					break;
				}
			}
		}

		return ret;
	}
	/**
	 * Each parameter is matched to an entry in values by its bO() key and receives that entry's
	 * upper bound. When acceptDefaults is false, unmatched parameters keep their current value,
	 * which lets updateRow lay new values over old ones.
	 */
	private void applyParameterValues(IDataParameterCollection parameters, EditingDetailsCollection values, boolean acceptDefaults)
	{
		com.belnevo.sfxnet.System.Collections.IEnumerator enumerator = ((IEnumerable) parameters).v();
		while (enumerator.D())
		{
			ei parameter = (ei) enumerator.F();
			DataFieldInfo item = (DataFieldInfo) values.getValueByKey(parameter.bO());
			com.belnevo.sfxnet.System.Object value;

			if (item == null)
			{
				if (!acceptDefaults)
				{
					continue;
				}
				value = null;
			}
			else
			{
				value = item.getUpperBound();
			}
			parameter.l(com.belnevo.sfxnet.System.Object.op_Equality(value, null) ? dk.bE : value);
		}
	}
	/**
	 * A boolean case expression cannot be a predicate in SQL Server, so its branches become
	 * numeric 1/0/null cases and the whole is compared "= 1". The original branches are set back
	 * on cond afterwards, so the caller's tree is left as it was before formatting.
	 */
	public <T> String formatCondition2(Condition<T> field)
	{
		String text;
		BooleanCondition cond = field instanceof BooleanCondition ? (BooleanCondition) field : null;

		if (cond != null)
		{
			IOperand_1 trueExpr = cond.getTrueExpression();
			IOperand_1 falseExpr = cond.getFalseExpression();
			NumericCondition newCond = new NumericCondition();
			newCond.setTestCondition(cond.getTestCondition());
			newCond.setTrueExpression(toNumericCondition(cond.getTrueExpression()));
			newCond.setFalseExpression(toNumericCondition(cond.getFalseExpression()));
			text = this.formatOperation2(new NumericEqual(newCond, NumericLeaf.ofNumber(1.0)));
			cond.setTrueExpression(trueExpr);
			cond.setFalseExpression(falseExpr);
		}
		else
		{
			text = this.formatOperation2(field);
		}

		return text;
	}
	/**
	 * Renders a First aggregate as a correlated subquery: "(select top (1) [path] from (<base>) as
	 * tbl <where ... and> [path] is not null order by <grouping terms>)". Null values are skipped,
	 * and the current where clause limits the candidates.
	 */
	private String formatAggregateSubquery(FirstOperand aggregate)
	{
		DataField field = aggregate.getField();
		String fieldStr = com.belnevo.sfxnet.System.String.c("[{0}]", new com.belnevo.sfxnet.System.Object[]{com.belnevo.sfxnet.System.String.bi(field.getDataPath())});
		String gBy = join((com.belnevo.sfxnet.System.Collections.Generic.IEnumerable) this.groupingFields, new MethodReference(this, "Format_b__66"));
		String where = this.buildWhereClause();
		String condition;
		if (com.belnevo.sfxnet.System.String.bj(where) == 0)
		{
			condition = "where ";
		}
		else
		{
			condition = com.belnevo.sfxnet.System.String.h((Object) where, (Object) " and ");
		}
		return com.belnevo.sfxnet.System.String.c("(select top (1) {0} from ({1}) as tbl {2} {0} is not null order by {3})", new com.belnevo.sfxnet.System.Object[]{com.belnevo.sfxnet.System.String.bi(fieldStr), com.belnevo.sfxnet.System.String.bi(this.getConnections().bX().bm()), com.belnevo.sfxnet.System.String.bi(condition), com.belnevo.sfxnet.System.String.bi(gBy)});
	}
	/**
	 * A boolean leaf in predicate position goes through formatOperation2 as "leaf = true".
	 * Otherwise a literal becomes a parameter, a field not grouped directly becomes its aggregate
	 * expression under ordering context, and any other field becomes [path].
	 */
	public String formatLeaf2(ILeafOperand leaf)
	{
		String text;
		IOperand previousParent = leaf.getParent();
		if (isBooleanNode(leaf instanceof IOperand_1 && BooleanDataField.isBooleanType(this.getOperandType(leaf)) ? (IOperand_1) leaf : null))
		{
			String wrapped = this.formatOperation2(new BooleanEqual((IOperand_1) leaf, BooleanLeaf.ofValue(true)));
			// Wrapping attached the leaf under the temporary BooleanEqual, so its old parent is
			// restored.
			leaf.setParent(previousParent);
			text = wrapped;
		}
		else
		{
			DataField field = leaf.getField();
			if (field == null)
			{
				text = this.createParameter(leaf.getValue(), this.getOperandType(leaf));
			}
			else if (this.isOrderingContext() && !this.getDirectGroupingFields().i(field))
			{
				text = this.formatFieldExpression(field);
			}
			else
			{
				text = com.belnevo.sfxnet.System.String.c("[{0}]", new com.belnevo.sfxnet.System.Object[]{com.belnevo.sfxnet.System.String.bi(field.getDataPath())});
			}
		}

		return text;
	}
	/**
	 * First aggregates need a subquery that the operand cannot produce for itself; every other
	 * operand formats itself by calling back into this formatter.
	 */
	public String formatOperand2(IOperand field)
	{
		String text;
		FirstOperand aggregate = field instanceof FirstOperand ? (FirstOperand) field : null;

		if (aggregate != null)
		{
			text = this.formatAggregateSubquery(aggregate);
		}
		else
		{
			text = (String) field.format(this);
		}

		return text;
	}
	/**
	 * SQL Server cannot compare two predicates with = or <>. So a Boolean equal or notEqual with at
	 * least one non-leaf side is rewritten. A leaf side is first made a predicate (= true), then both
	 * sides become 1/0/null case expressions that are compared numerically. Two leaves go straight
	 * to the template.
	 */
	public String formatOperation2(OperationBase field)
	{
		IOperand_1 left = null;
		IOperand_1 right = null;
		BinaryOperation eq = field instanceof BinaryOperation ? (BinaryOperation) field : null;

		if (eq != null && (com.belnevo.sfxnet.System.String.r(((IOperand) eq).getID(), "equal") || com.belnevo.sfxnet.System.String.r(((IOperand) eq).getID(), "notEqual")) && BooleanDataField.isBooleanType(eq.getLeftType()))
		{
			left = eq.getLeftOperand();
			right = eq.getRightOperand();
			boolean isLeftLeaf = left instanceof ILeafOperand;
			boolean isRightLeaf = right instanceof ILeafOperand;

			if (!isLeftLeaf || !isRightLeaf)
			{
				if (isLeftLeaf)
				{
					left = new BooleanEqual(left, BooleanLeaf.ofValue(true));
				}
				else if (isRightLeaf)
				{
					right = new BooleanEqual(right, BooleanLeaf.ofValue(true));
				}
				field = new NumericEqual(toNumericCondition(left), toNumericCondition(right));
			}
		}
		else
		{
			eq = null;
		}

		// Uses the rewritten NumericEqual when one was built; otherwise the original operation
		// goes to its template.
		String text = this.formatOperationCall(field);

		// Points the operands' parent links back at the original operation after the rewrite
		// attached them under new nodes.
		if (eq != null)
		{
			right.setParent(eq);
			left.setParent(right.getParent());
		}
		return text;
	}
	/**
	 * Throws for an empty value; otherwise the text from h(CultureInfo.iB()) goes through
	 * quoteString.
	 */
	public String formatDateTime2(Nullable<DateTime> value)
	{
		if (!value.kv() || !value.kv())
		{
			throw new j("value", DataResources.getCannotFormatNull());
		}
		else
		{
			return this.quoteString(((DateTime) value.getValue()).h(CultureInfo.iB()));
		}
	}
	/**
	 * Booleans are written as the literals 1 and 0.
	 */
	public String formatBoolean2(Nullable<Boolean> value)
	{
		if (!value.kv() || !value.kv())
		{
			throw new j("value", DataResources.getCannotFormatNull());
		}
		else
		{
			return ((Boolean) value.getValue()).booleanValue() ? "1" : "0";
		}
	}
	/**
	 * Throws for an empty value; otherwise appends ".0" to the number text when the o((int) d)
	 * check holds and a query is being built.
	 */
	public String formatDouble2(Nullable<Double> value)
	{
		if (!value.kv() || !value.kv())
		{
			throw new j("value", DataResources.getCannotFormatNull());
		}
		else
		{
			double d = (Double) value.getValue();
			return com.belnevo.sfxnet.System.String.h((Object) com.belnevo.sfxnet.System.Double.i(d).h(CultureInfo.iB()), (Object) (com.belnevo.sfxnet.System.Double.i(d).o((int) d) && this.isBuildingQuery() ? ".0" : ""));
		}
	}
	/**
	 * Throws for an empty value and for 864000000000 ticks or more; otherwise quotes the text of
	 * me().
	 */
	public String formatTimeSpan2(Nullable<TimeSpan> value)
	{
		if (!value.kv() || !value.kv())
		{
			throw new j("value", DataResources.getCannotFormatNull());
		}
		else
		{
			TimeSpan ts = ((TimeSpan) value.getValue()).me();
			if (ts.getTicks() >= 864000000000L)
			{
				throw new ls(DataResources.getTimeSpanOverFlow());
			}

			return quoteString(ts.ToString());
		}
	}
	/**
	 * Example: O'Brien becomes 'O''Brien'. A null value throws instead of producing the text Null.
	 */
	public String quoteString(String value)
	{
		if (value == null)
		{
			throw new j("value", DataResources.getCannotFormatNull());
		}
		// Embedded quotes are doubled so the literal cannot be closed early.
		return com.belnevo.sfxnet.System.String.c("{0}{1}{0}", new com.belnevo.sfxnet.System.Object[]{com.belnevo.sfxnet.System.String.bi(QUOTE), com.belnevo.sfxnet.System.String.bi(value.replace("'", "''"))});
	}
	/**
	 * A null upper bound is replaced by dk.bE; prepareEdit applies this to every entry.
	 */
	private void applyDefaultValue(DataFieldInfo value)
	{
		value.setUpperBound(com.belnevo.sfxnet.System.Object.op_Equality(value.getUpperBound(), null) ? dk.bE : value.getUpperBound());
	}
	private String formatOperationCall(OperationBase field)
	{
		z.a entry = new z.a(((IOperand) field).getID(), null);
		boolean found = this.getOperationFormats().a(entry);
		OperationFormat fmt = (OperationFormat) entry.value;

		if (!found)
		{
			throw new iq(com.belnevo.sfxnet.System.String.c(OPERATION_NOT_FOUND, new com.belnevo.sfxnet.System.Object[]{com.belnevo.sfxnet.System.String.bi(((IOperand) field).getID())}));
		}
		IOperand[] operands = field.getOperands();
		String[] parts = new String[operands.length];
		for (int i = 0; i < operands.length; i++)
		{
			parts[i] = com.belnevo.sfxnet.System.String.c("{0}", new com.belnevo.sfxnet.System.Object[]{com.belnevo.sfxnet.System.String.bi(operands[i].format(this))});
		}
		String text = com.belnevo.sfxnet.System.String.c(fmt.b(field), com.belnevo.sfxnet.System.String.d(parts));
		return com.belnevo.sfxnet.System.String.c("({0})", new com.belnevo.sfxnet.System.Object[]{com.belnevo.sfxnet.System.String.bi(text)});
	}
	// Builds a group row together with the parameterised query that loads its child rows.
	private DataGroup createGroup(com.belnevo.sfxnet.System.Object[] values, int count)
	{
		ef dataCommand = this.getConnections().bX().bq().bt();
		IEnumerator enumerator = ((com.belnevo.sfxnet.System.Collections.Generic.IEnumerable) this.getParameterMap().U()).x();
		while (enumerator.D())
		{
			ei parameter = (ei) enumerator.W();
			ei dp = dataCommand.bS();
			dp.F(parameter.bP());
			dp.L(parameter.bN());
			dp.l(parameter.O());
			dataCommand.bT().c((com.belnevo.sfxnet.System.Object) dp);
		}

		dataCommand.F(this.childQuery);
		Dictionary fieldMap = new Dictionary();
		// Key columns are the last keyFieldMap.getCount() values of a grouped row. Example: 6
		// values and 2 keys start at index 4.
		int start = values.length - this.keyFieldMap.getCount();
		for (int i = 0; i < this.childFields.getCount(); i++)
		{
			DataField field = (DataField) this.childFields.g(i);
			ei p = (ei) this.childParameters.g(i);
			ei dp = this.createTypedParameter(null, field.getDataType());
			dp.L(p.bN());
			dp.F(p.bP());
			// A computed key takes its value from the key column, and a direct field takes its
			// value from convertValue over the whole row.
			if (this.keyFieldMap.p(field))
			{
				dp.l(values[start++]);
			}
			else
			{
				dp.l(field.convertValue(Array.a(values)));
			}
			dataCommand.bT().c((com.belnevo.sfxnet.System.Object) dp);
			fieldMap.b(field, dp);
		}

		return new DataGroup(this.getRowSet(), values, count, this.childFields, fieldMap, this.getSourceFields(), dataCommand);
	}
	/**
	 * [path] for a direct field and key{index} for a mapped one; any other field gives an empty
	 * string, which join drops.
	 */
	public String GetFieldStringForGroupBy(DataField field)
	{
		String fieldName = "";
		if (this.getDirectGroupingFields().i(field))
		{
			fieldName = com.belnevo.sfxnet.System.String.c("[{0}]", new com.belnevo.sfxnet.System.Object[]{com.belnevo.sfxnet.System.String.bi(field.getDataPath())});
		}
		else if (this.getGroupingMap().o(field))
		{
			fieldName = com.belnevo.sfxnet.System.String.c("key{0}", new com.belnevo.sfxnet.System.Object[]{Int32.ca(this.getGroupingKeyFields().g(field))});
		}
		return fieldName;
	}
	/**
	 * A direct field selects its column aliased to its ID, for example "[Region] as [Region]". Any
	 * other field selects its aggregate expression, for example "sum([Amount]) as [Total]", and an
	 * empty expression selects nothing.
	 */
	private String formatSelectField(DataField field)
	{
		String selectString;
		if (getDirectGroupingFields().i(field))
		{
			selectString = com.belnevo.sfxnet.System.String.c("[{0}] as [{1}]", new com.belnevo.sfxnet.System.Object[]{com.belnevo.sfxnet.System.String.bi(field.getDataPath()), com.belnevo.sfxnet.System.String.bi(field.getID())});
		}
		else
		{
			String fieldString = this.formatFieldExpression(field);
			if (com.belnevo.sfxnet.System.String.bj(fieldString) > 0)
			{
				selectString = com.belnevo.sfxnet.System.String.c("{0} as [{1}]", new com.belnevo.sfxnet.System.Object[]{com.belnevo.sfxnet.System.String.bi(fieldString), com.belnevo.sfxnet.System.String.bi(field.getID())});
			}
			else
			{
				selectString = "";
			}
		}

		return selectString;
	}
	private com.belnevo.sfxnet.System.Collections.IEnumerator getGroupEnumerator()
	{
		GroupEnumerator enumerator = new GroupEnumerator(0);
		enumerator.provider = this;
		return enumerator;
	}
	/**
	 * Builds "where <filter> and <direct matches> and <computed matches>". The conjunction starts
	 * as "where" and changes to "and" once any part is written, and the where clause already
	 * begins with "where". formats holds the right-hand side of each match: a parameter reference
	 * in the child query or a tbl.[...] column in the First subquery.
	 */
	private String buildGroupFilter(Dictionary<DataField, String> fieldMap)
	{
		InnerFilterContext context = new InnerFilterContext();
		context.formats = fieldMap;
		context.provider = this;
		pa a = new pa();
		boolean hasDirectFields = getDirectGroupingFields().getCount() > 0;
		boolean hasGroups = this.getGroupingMap() != null && getGroupingMap().getCount() > 0;
		String conj = "where";

		if (this.getWhereCondition() != null)
		{
			a.bG(this.buildWhereClause());
			conj = "and";
		}
		if (hasDirectFields)
		{
			a.a(" {0} {1}", com.belnevo.sfxnet.System.String.bi(conj), com.belnevo.sfxnet.System.String.bi(join(this.getDirectGroupingFields(), " and ", new MethodReference(context, "formatFieldMatch"))));
			conj = "and";
		}
		if (hasGroups)
		{
			a.a(" {0} {1}", com.belnevo.sfxnet.System.String.bi(conj), com.belnevo.sfxnet.System.String.bi(join(this.getGroupingMap(), " and ", new MethodReference(context, "formatGroupingMatch"))));
		}

		return a.ToString();
	}
	/**
	 * Reads the type the operand is declared with through IOperand_1 from its runtime type;
	 * boolean detection and parameter typing depend on it.
	 */
	private Type getOperandType(IOperand field)
	{
		return ((com.belnevo.sfxnet.System.Object) field).GetType().bO(Type.j(IOperand_1.class).getName()).mr()[0];
	}
	/**
	 * Builds and runs the current command only for its schema. The sort and where caches are then
	 * dropped, so the next build formats them again with fresh parameter names.
	 */
	public PropertyDescriptorList getDataSource()
	{
		this.setRowSet(this.buildRowSet(this.buildCommand(this.getConnections().bX().bq())));
		this.sortingCache = null;
		this.whereClause = null;
		return this.getRowSet();
	}
	/**
	 * Key columns are left out of the schema through keyFieldMap. A schema is cached only when no
	 * request reshapes the query, because any wrapping changes the column set.
	 */
	private PropertyDescriptorList buildRowSet(ef command)
	{
		PropertyDescriptorList properties;
		if (!this.needsRowNumberPaging() && this.cachedRowSet != null)
		{
			properties = this.cachedRowSet;
		}
		else
		{
			List list = buildPropertyDescriptors(fetchSchema(command), this.keyFieldMap == null ? null : new List((com.belnevo.sfxnet.System.Collections.Generic.IEnumerable) this.keyFieldMap.T()));
			PropertyDescriptorList collection = new PropertyDescriptorList(list);
			if (!this.needsRowNumberPaging())
			{
				this.cachedRowSet = collection;
			}
			properties = collection;
		}
		return properties;
	}
	private com.belnevo.sfxnet.System.Collections.IEnumerator getRowEnumerator()
	{
		RowEnumerator enumerator = new RowEnumerator(0);
		enumerator.provider = this;
		return enumerator;
	}
	/**
	 * Builds "case when c then 1 else case when not c then 0 else null end end". A predicate that
	 * is unknown because of a null therefore yields null rather than 0, and a comparison of two
	 * such values keeps the null.
	 */
	public NumericCondition toNumericCondition(IOperand_1<Boolean> c)
	{
		NumericCondition cond = new NumericCondition();
		cond.setTestCondition(c);
		cond.setTrueExpression(NumericLeaf.ofNumber(1.0));
		Condition trueBranch = cond;
		NumericCondition falseCond = new NumericCondition();
		falseCond.setTestCondition(new Not(c));
		falseCond.setTrueExpression(NumericLeaf.ofNumber(0.0));
		Condition falseBranch = falseCond;
		NumericLeaf leaf = new NumericLeaf();
		leaf.setValue((LeafOperand.LeafValue) null);
		falseBranch.setFalseExpression(leaf);
		trueBranch.setFalseExpression(falseCond);
		return cond;
	}
	/**
	 * Type code 3 and three other codes get fixed parameter type codes, and all other types get
	 * 13. A TimeSpan value is sent as text and rejected at 864000000000 ticks or more. A null
	 * value becomes dk.bE.
	 */
	private ei createTypedParameter(com.belnevo.sfxnet.System.Object value, Type valueType)
	{
		int typeCode = Type.s(valueType);
		int paramType;

		if (typeCode != 3)
		{
			switch (typeCode)
			{
				case 14:
					paramType = 8;
					break;
				case 16:
					paramType = 6;
					break;
				case 18:
					paramType = 16;
					break;
				default:
					paramType = 13;
					if (valueType == Type.j(TimeSpan.class) && com.belnevo.sfxnet.System.Object.op_Inequality(value, null))
					{
						if (((TimeSpan) value).getTicks() >= 864000000000L)
						{
							throw new ls(DataResources.getTimeSpanOverFlow());
						}
						value = com.belnevo.sfxnet.System.String.bi(((TimeSpan) value).ToString());
					}
					break;
			}
		}
		else
		{
			paramType = 3;
		}
		ei p = this.newParameter();
		p.l(com.belnevo.sfxnet.System.Object.op_Equality(value, null) ? dk.bE : value);
		p.F(paramType);
		return p;
	}
	/**
	 * One descriptor per schema row, skipping excluded names and rows marked hidden, whenever the
	 * schema has a hidden column at all. index counts only kept columns, so a kept column's
	 * position equals its value slot only when every skipped column comes after it, as the
	 * trailing key columns do in the grouping query.
	 */
	public static List<PropertyDescriptor> buildPropertyDescriptors(dz schema, ICollection<String> exclude)
	{
		List descriptors = new List();
		int index = 0;
		boolean hasIsHidden = schema.bF().p(IS_HIDDEN);

		com.belnevo.sfxnet.System.Collections.IEnumerator enumerator = ((IEnumerable) schema.bH()).v();
		while (enumerator.D())
		{
			DataRow row = (DataRow) enumerator.F();
			boolean isKey = com.belnevo.sfxnet.System.Boolean.g((com.belnevo.sfxnet.System.Object) row.J(IS_KEY));
			boolean allowNull = com.belnevo.sfxnet.System.Boolean.g((com.belnevo.sfxnet.System.Object) row.J(ALLOW_DB_NULL));
			String fieldName = com.belnevo.sfxnet.System.String.V(row.J(COLUMN_NAME));
			Type dataType = (Type) row.J(DATA_TYPE);
			boolean isReadOnly = com.belnevo.sfxnet.System.Boolean.g((com.belnevo.sfxnet.System.Object) row.J(IS_READ_ONLY));

			if ((exclude != null && exclude.i(fieldName)) || (hasIsHidden && com.belnevo.sfxnet.System.Boolean.g((com.belnevo.sfxnet.System.Object) row.J(IS_HIDDEN))))
			{
				continue;
			}

			FieldDescriptor descriptor = new FieldDescriptor(fieldName, index, dataType, isReadOnly);
			descriptor.setAllowDBNull(allowNull);
			descriptor.setKey(isKey);
			descriptors.h(descriptor);
			index++;
		}

		return descriptors;
	}
	/**
	 * Opens the connection when its state is not 1. The reader opened for the schema is closed as
	 * soon as the schema has been taken. A failure is passed on, because the callers cannot work
	 * without a schema.
	 */
	public static dz fetchSchema(ef command)
	{
		eg connection = command.bq();
		if (connection.getState() != 1)
		{
			connection.bs();
		}

		ed schemaReader = command.w(6);
		dz current = schemaReader.bu();
		schemaReader.c();

		return current;
	}
	/**
	 * A computed key sorts by its keyN alias. A tree sorting expression is formatted with ordering
	 * context when grouping applies. Without one, a field not grouped directly sorts by its
	 * aggregate expression under grouping and by [path] otherwise, with DESC appended for
	 * direction 1.
	 */
	private String formatSortField(DataField field)
	{
		String sortingString;
		int keyIndex = getGroupingKeyFields().g(field);
		if (keyIndex != -1)
		{
			sortingString = com.belnevo.sfxnet.System.String.c("key{0}", new com.belnevo.sfxnet.System.Object[]{Int32.ca(keyIndex)});
		}
		else
		{
			com.belnevo.sfxnet.System.Object s = (com.belnevo.sfxnet.System.Object) field.getSortingExpression();
			TreeDataFieldSortingExpression ts = s instanceof TreeDataFieldSortingExpression ? (TreeDataFieldSortingExpression) s : null;

			if (ts == null)
			{
				if (hasGroupingFields() && !getDirectGroupingFields().i(field))
				{
					sortingString = formatFieldExpression(field);
				}
				else
				{
					sortingString = com.belnevo.sfxnet.System.String.c("[{0}]", new com.belnevo.sfxnet.System.Object[]{com.belnevo.sfxnet.System.String.bi(field.getDataPath())});
				}
			}
			else
			{
				setOrderingContext(hasGroupingFields());
				sortingString = formatSortOperand(ts.getTree());
				setOrderingContext(false);
			}
		}

		String result;
		if (field.getSortDirection() == 1)
		{
			result = com.belnevo.sfxnet.System.String.c("{0} {1}", new com.belnevo.sfxnet.System.Object[]{com.belnevo.sfxnet.System.String.bi(sortingString), com.belnevo.sfxnet.System.String.bi(DESC)});
		}
		else
		{
			result = sortingString;
		}

		return result;
	}
	/**
	 * Count fields give count(*). First, and also Last or Sum on a computed key, become a top(1)
	 * subquery. Any other method maps through aggregateNames and throws ln when the key is
	 * unknown. Example: Average on Price gives "avg([Price])".
	 */
	private String formatFieldExpression(DataField field)
	{
		String sortingString;

		if (field instanceof CountDataField)
		{
			sortingString = com.belnevo.sfxnet.System.String.c("count(*)", new com.belnevo.sfxnet.System.Object[0]);
		}
		else
		{
			String aggregateFunction = field.getAggregationMethod().getKey();
			if (com.belnevo.sfxnet.System.String.r(aggregateFunction, FIRST))
			{
				sortingString = buildFirstLastSubquery(field);
			}
			else if (getGroupingKeyFields().i(field) && (com.belnevo.sfxnet.System.String.r(aggregateFunction, LAST) || com.belnevo.sfxnet.System.String.r(aggregateFunction, SUM)))
			{
				sortingString = buildFirstLastSubquery(field);
			}
			else
			{
				z.a entry = new z.a(aggregateFunction, null);
				boolean res = this.aggregateNames.a(entry);
				String expression = (String) entry.value;
				if (!res)
				{
					throw new ln(com.belnevo.sfxnet.System.String.c(DataResources.getAggregationMethodNotSupported(), new com.belnevo.sfxnet.System.Object[]{com.belnevo.sfxnet.System.String.bi(aggregateFunction)}));
				}
				sortingString = com.belnevo.sfxnet.System.String.c("{0}([{1}])", new com.belnevo.sfxnet.System.Object[]{com.belnevo.sfxnet.System.String.bi(expression), com.belnevo.sfxnet.System.String.bi(field.getDataPath())});
			}
		}

		return sortingString;
	}
	/**
	 * Picks one value of the field for the current group: a top(1) over the base text with a row
	 * alias, filtered so each grouping value matches the outer row's tbl.[path] or tbl.[keyN]. It
	 * is ordered by the grouping terms, with direct fields by path and computed keys by their
	 * expression and direction.
	 */
	private String buildFirstLastSubquery(DataField field)
	{
		pa query = new pa();
		query.a("(select top(1) [{0}] from ({1}) as tbl11 ", com.belnevo.sfxnet.System.String.bi(field.getDataPath()), com.belnevo.sfxnet.System.String.bi(this.getConnections().bX().bm()));
		Dictionary groupingMap = this.getGroupingMap();
		Dictionary formatMap = new Dictionary();

		pa sb = new pa();
		IEnumerator enumerator = ((com.belnevo.sfxnet.System.Collections.Generic.IEnumerable) this.getGroupingFields()).x();
		while (enumerator.D())
		{
			DataField groupField = (DataField) enumerator.W();
			int groupIndex = getGroupingKeyFields().g(groupField);
			String filter;
			if (groupIndex == -1)
			{
				filter = com.belnevo.sfxnet.System.String.c("tbl.[{0}]", new com.belnevo.sfxnet.System.Object[]{com.belnevo.sfxnet.System.String.bi(groupField.getDataPath())});
				sb.j("{0},", com.belnevo.sfxnet.System.String.bi(groupField.getDataPath()));
			}
			else
			{
				filter = com.belnevo.sfxnet.System.String.c("tbl.[key{0}]", new com.belnevo.sfxnet.System.Object[]{Int32.ca(groupIndex)});
				String orderBy = groupField.getSortDirection() == 1 ? DESC : "";
				String exp = this.formatOperand2(((TreeGroupingExpression) groupingMap.q(groupField)).getTree());
				sb.a("{0} {1},", com.belnevo.sfxnet.System.String.bi(exp), com.belnevo.sfxnet.System.String.bi(orderBy));
				String bracketedPath = com.belnevo.sfxnet.System.String.c("[{0}]", new com.belnevo.sfxnet.System.Object[]{com.belnevo.sfxnet.System.String.bi(groupField.getDataPath())});
				if (com.belnevo.sfxnet.System.String.s(groupField.getDataPath(), exp) && com.belnevo.sfxnet.System.String.s(bracketedPath, exp))
				{
					sb.a("[{0}] {1},", com.belnevo.sfxnet.System.String.bi(groupField.getDataPath()), com.belnevo.sfxnet.System.String.bi(orderBy));
				}
			}
			formatMap.b(groupField, filter);
		}
		// Removes the comma after the last order term.
		sb.setLength(sb.getLength() - 1);
		query.bG(buildGroupFilter(formatMap));
		query.a("{0}order by {1}", com.belnevo.sfxnet.System.String.bi(NEW_LINE), sb);
		query.n(')');
		return query.ToString();
	}
	/**
	 * SQL Server cannot select a predicate as a column, so a boolean grouping expression becomes a
	 * case returning 1 or 0. The result is "<expr> as [keyN]".
	 */
	private String formatGroupingField(DataField field, TreeGroupingExpression exp)
	{
		String formatString = com.belnevo.sfxnet.System.String.h(com.belnevo.sfxnet.System.String.bi("key"), Int32.ca(getGroupingKeyFields().g(field)));

		IOperand operand = exp.getTree();
		IOperand_1 booleanOperand = operand instanceof IOperand_1 && BooleanDataField.isBooleanType(this.getOperandType(operand)) ? (IOperand_1) operand : null;

		if (booleanOperand != null)
		{
			NumericCondition cond = new NumericCondition();
			cond.setTestCondition(booleanOperand);
			cond.setTrueExpression(NumericLeaf.ofNumber(1.0));
			cond.setFalseExpression(NumericLeaf.ofNumber(0.0));
			operand = cond;
		}
		return com.belnevo.sfxnet.System.String.c("{0} as [{1}]", new com.belnevo.sfxnet.System.Object[]{com.belnevo.sfxnet.System.String.bi(formatOperand2(operand)), com.belnevo.sfxnet.System.String.bi(formatString)});
	}
	/**
	 * Formatted under ordering context when grouping applies, so fields inside it become
	 * aggregates; an absent expression gives an empty string.
	 */
	private String buildSortExpression()
	{
		String sortingString;
		IOperand exp = getSortingExpression() != null ? getSortingExpression().getTree() : null;
		if (exp == null)
		{
			sortingString = "";
		}
		else
		{
			setOrderingContext(hasGroupingFields());
			sortingString = formatSortOperand(exp);
			setOrderingContext(false);
		}
		return sortingString;
	}

	/**
	 * An operand with type code 3 is ordered through the same 1/0 case wrapping that
	 * formatGroupingField uses.
	 */
	private String formatSortOperand(IOperand exp)
	{
		IOperand_1 booleanOperand = exp instanceof IOperand_1 && Type.s(this.getOperandType(exp)) == 3 ? (IOperand_1) exp : null;

		if (booleanOperand != null)
		{
			NumericCondition cond = new NumericCondition();
			cond.setTestCondition(booleanOperand);
			cond.setTrueExpression(NumericLeaf.ofNumber(1.0));
			cond.setFalseExpression(NumericLeaf.ofNumber(0.0));
			exp = cond;
		}

		return this.formatOperand2(exp);
	}

	/**
	 * Count fields are skipped without grouping because plain rows have no count column, and a
	 * sort term already present is not repeated.
	 */
	private List<String> buildSortingFields()
	{
		List parts = new List();
		com.belnevo.sfxnet.System.Collections.Generic.IEnumerable fields = this.getSortingFields();

		if (fields != null)
		{
			IEnumerator enumerator = fields.x();
			while (enumerator.D())
			{
				DataField field = (DataField) enumerator.W();
				if (field instanceof CountDataField && !this.hasGroupingFields())
				{
					continue;
				}
				String sortingPart = formatSortField(field);
				if (!parts.i(sortingPart))
				{
					parts.h(sortingPart);
				}
			}
		}

		return parts;
	}

	private static <T> String join(com.belnevo.sfxnet.System.Collections.Generic.IEnumerable<T> values, MethodReference<T> format)
	{
		return join(values, ",", format);
	}

	// Joins the non-empty results of format with the separator.
	private static <T> String join(com.belnevo.sfxnet.System.Collections.Generic.IEnumerable<T> values, String separator, MethodReference<T> format)
	{
		pa sb = new pa();
		boolean isFirst = true;

		IEnumerator enumerator = values.x();
		while (enumerator.D())
		{
			Object value = enumerator.W();
			String text = format.b(value);

			if (com.belnevo.sfxnet.System.String.bj(text) > 0)
			{
				if (!isFirst)
				{
					sb.bG(separator);
				}
				isFirst = false;
				sb.bG(text);
			}
		}

		return sb.ToString();
	}

	/**
	 * Searches the tree for an operation with ID "first" and does not descend into nodes whose ID
	 * is "Leaf"; null gives false.
	 */
	private boolean containsFirstOperation(IOperand exp)
	{
		boolean ret;

		if (exp != null && !com.belnevo.sfxnet.System.String.r(exp.getID(), "Leaf"))
		{
			if (com.belnevo.sfxnet.System.String.r(exp.getID(), "first"))
			{
				ret = true;
			}
			else
			{
				IOperand[] operands = exp.getOperands();

				for (int i = 0; i < operands.length; i++)
				{
					if (this.containsFirstOperation(operands[i]))
					{
						return true;
					}
				}
				ret = false;
			}
		}
		else
		{
			ret = false;
		}

		return ret;
	}
	/**
	 * Only StringComparison operations get a collation: case-insensitive or case-sensitive as
	 * isIgnoreCase says; all others get an empty string.
	 */
	private String formatCollation(OperationBase exp)
	{
		String ret;
		StringComparison stringComparison = exp instanceof StringComparison ? (StringComparison) exp : null;

		if (stringComparison != null)
		{
			ret = stringComparison.isIgnoreCase() ? COLLATE_CI : COLLATE_CS;
		}
		else
		{
			ret = "";
		}

		return ret;
	}
	private void initializeAggregateNames()
	{
		this.aggregateNames = new Dictionary();
		this.aggregateNames.b(AVERAGE, "avg");
		this.aggregateNames.b(SUM, "sum");
		this.aggregateNames.b(MAX, "max");
		this.aggregateNames.b(MIN, "min");
	}
	/**
	 * Keys are the operation IDs read by formatOperationCall. Templates bound to this instance
	 * append the operation's collation, and static ones return fixed text.
	 */
	private void initializeOperationFormats()
	{
		this.setOperationFormats(new Dictionary<String, OperationFormat>());
		Dictionary formats = this.getOperationFormats();
		formats.b("addition", new OperationFormat("com.belnevo.server.internal.Data.SqlServerDataProvider", "InitializeOperationFormats_b__3"));
		formats.b("subtraction", new OperationFormat("com.belnevo.server.internal.Data.SqlServerDataProvider", "InitializeOperationFormats_b__4"));
		formats.b("division", new OperationFormat("com.belnevo.server.internal.Data.SqlServerDataProvider", "InitializeOperationFormats_b__5"));
		formats.b("multiplication", new OperationFormat("com.belnevo.server.internal.Data.SqlServerDataProvider", "InitializeOperationFormats_b__6"));
		formats.b("equal", new OperationFormat(this, "InitializeOperationFormats_b__7"));
		formats.b("notEqual", new OperationFormat(this, "InitializeOperationFormats_b__8"));
		formats.b("lessThan", new OperationFormat(this, "InitializeOperationFormats_b__9"));
		formats.b("greaterThan", new OperationFormat(this, "InitializeOperationFormats_b__a"));
		formats.b("lessThanEqual", new OperationFormat(this, "InitializeOperationFormats_b__b"));
		formats.b("greaterThanEqual", new OperationFormat(this, "InitializeOperationFormats_b__c"));
		formats.b("isNull", new OperationFormat(this, "InitializeOperationFormats_b__d"));
		formats.b("notNull", new OperationFormat(this, "InitializeOperationFormats_b__e"));
		formats.b("and", new OperationFormat("com.belnevo.server.internal.Data.SqlServerDataProvider", "InitializeOperationFormats_b__f"));
		formats.b("or", new OperationFormat("com.belnevo.server.internal.Data.SqlServerDataProvider", "InitializeOperationFormats_b__10"));
		formats.b("not", new OperationFormat("com.belnevo.server.internal.Data.SqlServerDataProvider", "InitializeOperationFormats_b__11"));
		formats.b("contains", new OperationFormat(this, "InitializeOperationFormats_b__12"));
		formats.b("startsWith", new OperationFormat(this, "InitializeOperationFormats_b__13"));
		formats.b("endsWith", new OperationFormat(this, "InitializeOperationFormats_b__14"));
		formats.b("sameYear", new OperationFormat("com.belnevo.server.internal.Data.SqlServerDataProvider", "InitializeOperationFormats_b__15"));
		formats.b("sameMonth", new OperationFormat("com.belnevo.server.internal.Data.SqlServerDataProvider", "InitializeOperationFormats_b__16"));
		formats.b("sameWeek", new OperationFormat("com.belnevo.server.internal.Data.SqlServerDataProvider", "InitializeOperationFormats_b__17"));
		formats.b("sameDay", new OperationFormat("com.belnevo.server.internal.Data.SqlServerDataProvider", "InitializeOperationFormats_b__18"));
		formats.b("sameDayAndDayBefore", new OperationFormat("com.belnevo.server.internal.Data.SqlServerDataProvider", "InitializeOperationFormats_b__19"));
		formats.b("sameHour", new OperationFormat("com.belnevo.server.internal.Data.SqlServerDataProvider", "InitializeOperationFormats_b__1a"));
		formats.b("sameQuarter", new OperationFormat("com.belnevo.server.internal.Data.SqlServerDataProvider", "InitializeOperationFormats_b__1b"));
		formats.b("within1Minute", new OperationFormat("com.belnevo.server.internal.Data.SqlServerDataProvider", "InitializeOperationFormats_b__1c"));
		formats.b("within5Minutes", new OperationFormat("com.belnevo.server.internal.Data.SqlServerDataProvider", "InitializeOperationFormats_b__1d"));
		formats.b("within10Minutes", new OperationFormat("com.belnevo.server.internal.Data.SqlServerDataProvider", "InitializeOperationFormats_b__1e"));
		formats.b("within15Minutes", new OperationFormat("com.belnevo.server.internal.Data.SqlServerDataProvider", "InitializeOperationFormats_b__1f"));
		formats.b("within30Minutes", new OperationFormat("com.belnevo.server.internal.Data.SqlServerDataProvider", "InitializeOperationFormats_b__20"));
		formats.b("within1Hour", new OperationFormat("com.belnevo.server.internal.Data.SqlServerDataProvider", "InitializeOperationFormats_b__21"));
		formats.b("within12Hours", new OperationFormat("com.belnevo.server.internal.Data.SqlServerDataProvider", "InitializeOperationFormats_b__22"));
		formats.b("dayOfWeek", new OperationFormat("com.belnevo.server.internal.Data.SqlServerDataProvider", "InitializeOperationFormats_b__23"));
		formats.b("dayOfMonth", new OperationFormat("com.belnevo.server.internal.Data.SqlServerDataProvider", "InitializeOperationFormats_b__24"));
		formats.b("monthOfYear", new OperationFormat("com.belnevo.server.internal.Data.SqlServerDataProvider", "InitializeOperationFormats_b__25"));
		formats.b("yearOfDate", new OperationFormat("com.belnevo.server.internal.Data.SqlServerDataProvider", "InitializeOperationFormats_b__26"));
		formats.b("weekOfMonth", new OperationFormat("com.belnevo.server.internal.Data.SqlServerDataProvider", "InitializeOperationFormats_b__27"));
		formats.b("ticks", new OperationFormat("com.belnevo.server.internal.Data.SqlServerDataProvider", "InitializeOperationFormats_b__28"));
		formats.b("timeOfDate", new OperationFormat("com.belnevo.server.internal.Data.SqlServerDataProvider", "InitializeOperationFormats_b__29"));
		formats.b("dateOfDateTime", new OperationFormat("com.belnevo.server.internal.Data.SqlServerDataProvider", "InitializeOperationFormats_b__2a"));
		formats.b("condition", new OperationFormat("com.belnevo.server.internal.Data.SqlServerDataProvider", "InitializeOperationFormats_b__2b"));
		formats.b("floor", new OperationFormat("com.belnevo.server.internal.Data.SqlServerDataProvider", "InitializeOperationFormats_b__2c"));
		formats.b("round", new OperationFormat("com.belnevo.server.internal.Data.SqlServerDataProvider", "InitializeOperationFormats_b__2d"));
		formats.b("ceiling", new OperationFormat("com.belnevo.server.internal.Data.SqlServerDataProvider", "InitializeOperationFormats_b__2e"));
	}
	/**
	 * Asked by canJoin for fields outside the grouped set. A null method or an empty key fails,
	 * and otherwise the key is checked with String.s against the image aggregation method name.
	 */
	private boolean isSupportedAggregation(DataField.IAggregationMethod method)
	{
		return method != null && !com.belnevo.sfxnet.System.String.bm(method.getKey()) && com.belnevo.sfxnet.System.String.s(method.getKey(), DataResources.getImageDataFieldAggregationMethodName());
	}

	/**
	 * Loads if needed and reads every row at once, as groups when childFields is set and as
	 * ResultRow objects otherwise. The reader is closed in finally even when a row fails.
	 */
	private void ensureRows()
	{
		if (this.rows == null)
		{
			this.ensureLoaded();
			List<com.belnevo.sfxnet.System.Object> loaded = new List();
			int fieldCount = this.reader.getFieldCount();
			boolean isGrouped = this.childFields != null;
			try
			{
				while (this.reader.bR())
				{
					com.belnevo.sfxnet.System.Object[] values = new com.belnevo.sfxnet.System.Object[fieldCount];
					this.reader.a(values);
					if (isGrouped)
					{
						// The ROW_COUNT column gives the group's child count, which sizes its item
						// array.
						loaded.h(this.createGroup(values, Int32.a(this.reader.J(ROW_COUNT))));
					}
					else
					{
						loaded.h(new ResultRow(values, this.getRowSet()));
					}
				}
			}
			finally
			{
				this.reader.c();
			}
			this.rows = loaded;
		}
	}
	/**
	 * The command is built before the connection is opened. After the reader is taken,
	 * resetQuery(false) clears all request state and builds the child query, so the next load
	 * needs fresh can* calls.
	 */
	private void loadRows()
	{
		eg connection = this.getConnections().bX().bq();
		ef dataCommand = this.buildCommand(connection);
		if (connection.getState() != 1)
		{
			connection.bs();
		}
		if (this.reader != null && !this.reader.bQ())
		{
			this.reader.c();
		}
		this.reader = dataCommand.bU();
		this.resetQuery(false);
	}
	/**
	 * Loads when a request changed the query or no rows are held.
	 */
	private void ensureLoaded()
	{
		if (this.isRowsStale() || this.rows == null)
		{
			loadRows();
			this.setRowsStale(false);
		}
	}

	/**
	 * The child fields and child query are taken before the grouping lists and where condition are
	 * cleared, because the child query is built from them. reset also closes the reader and
	 * rebinds descriptors first.
	 */
	private void resetQuery(boolean reset)
	{
		if (reset)
		{
			resetState();
		}
		if (hasGroupingFields())
		{
			this.childFields = new List();
			this.childFields.a(getGroupingFields());
			this.childQuery = buildChildDataQuery();
		}
		else
		{
			this.childFields = null;
		}
		setSortingFields((List) null);
		setSortingExpression((TreeSortingExpressionBase) null);
		getGroupingFields().Clear();
		getGroupingKeyFields().Clear();
		getDirectGroupingFields().Clear();
		this.setGroupingApplied(false);
		this.setHavingCondition((ITreeFilteringCondition) null);
		this.setWhereCondition((ITreeFilteringCondition) null);
		this.sortingCache = null;
		this.whereClause = null;
		this.setStartRow(new Nullable<Integer>(null));
		this.setRowCount(new Nullable<Integer>(null));
	}
	/**
	 * A having condition is kept only with grouping fields present and only when
	 * containsOperandFields accepts every node of the tree. Rows go stale if a condition was set
	 * before or is set now.
	 */
	public boolean matchesCondition(IFilteringCondition condition, IIndexableEnumerable_1<DataField> sourceFields)
	{
		this.resetState();
		boolean isValid = false;
		boolean hadCondition = this.getHavingCondition() != null;
		this.setHavingCondition((ITreeFilteringCondition) null);
		ITreeFilteringCondition filter = condition instanceof ITreeFilteringCondition ? (ITreeFilteringCondition) condition : null;
		if (hasGroupingFields() && filter != null && containsOperandFields(filter.getCondition(), sourceFields))
		{
			this.setHavingCondition(filter);
			isValid = true;
		}
		this.setRowsStale(isRowsStale() | (hadCondition || isValid));
		return isValid;
	}
	/**
	 * Clears previous grouping, then checks every field of aFields against gFields. Constant
	 * membership only sets groupingApplied; otherwise the membership either groups by the raw
	 * column or supplies a tree expression that becomes a computed key. Any unsupported membership
	 * or expression, or an unsupported aggregation on a field outside aFields, rejects the whole
	 * request and leaves grouping cleared. Descriptors are rebound for gFields either way.
	 */
	public boolean canJoin(IIndexableEnumerable_1<DataField> aFields, IIndexableEnumerable_1<DataField> gFields)
	{
		this.resetState();
		boolean isValid = false;
		boolean hadGroups = this.hasGroupingFields();
		this.setGroupingApplied(false);
		this.getGroupingKeyFields().Clear();
		this.getDirectGroupingFields().Clear();
		this.setSourceFields((IIndexableEnumerable_1) null);
		if (containsAllFields((com.belnevo.sfxnet.System.Collections.Generic.IEnumerable) aFields, (com.belnevo.sfxnet.System.Collections.Generic.IEnumerable) gFields))
		{
			List fields = new List();
			List groupFields = new List();
			Dictionary map = new Dictionary();
			List fieldList = new List(aFields);
			isValid = true;

			IEnumerator enumerator = ((com.belnevo.sfxnet.System.Collections.Generic.IEnumerable) gFields).x();
			while (enumerator.D())
			{
				DataField current = (DataField) enumerator.W();
				if (fieldList.i(current))
				{
					DataField.IGroupMembership membership = current.getGroupMembership();
					if (membership instanceof DataField.IConstantGrouping)
					{
						this.setGroupingApplied(true);
						continue;
					}
					// The request reports through its supported flag whether this source can group
					// the field at all.
					DataField.IGroupMembership.GroupingArguments request = new DataField.IGroupMembership.GroupingArguments(gFields, current.getSortDirection(), false);
					IGroupingExpression memExpression = membership.getGroupingExpression(request);
					boolean supported = request.supported;
					if (!supported)
					{
						isValid = false;
						break;
					}
					if (memExpression != null)
					{
						TreeGroupingExpression exp = memExpression instanceof TreeGroupingExpression ? (TreeGroupingExpression) memExpression : null;

						if (exp != null && containsOperandFields(exp.getTree(), gFields))
						{
							map.b(current, exp);
							groupFields.h(current);
							continue;
						}
						isValid = false;
						break;
					}
					fields.h(current);
				}
				else if (!this.isSupportedAggregation(current.getAggregationMethod()))
				{
					isValid = false;
					break;
				}
			}
			if (isValid)
			{
				this.getDirectGroupingFields().a(fields);
				this.getGroupingKeyFields().a(groupFields);
				this.setGroupingMap(map);
				this.getGroupingFields().a(aFields);
				this.setSourceFields(gFields);
			}
		}
		this.setRowsStale(isRowsStale() | (hadGroups || isValid));
		this.bindProperties(gFields);
		return isValid;
	}
	/**
	 * Keeps the where condition only when its tree passes containsOperandFields. A filter that is
	 * not a tree condition is rejected, and rows go stale if a filter was set before or is set
	 * now.
	 */
	public boolean canFilter(IFilteringCondition nativeFilter, IIndexableEnumerable_1<DataField> sourceFields)
	{
		this.resetState();
		boolean isValid = false;
		boolean hadCondition = this.getWhereCondition() != null;
		this.setWhereCondition((ITreeFilteringCondition) null);
		ITreeFilteringCondition filter = nativeFilter instanceof ITreeFilteringCondition ? (ITreeFilteringCondition) nativeFilter : null;
		IOperand operand = filter == null ? null : (IOperand) filter.getCondition();
		if (operand != null && this.containsOperandFields(operand, sourceFields))
		{
			this.setWhereCondition(filter);
			isValid = true;
		}
		this.setRowsStale(isRowsStale() | (hadCondition || isValid));
		return isValid;
	}
	/**
	 * Any negative argument clears paging and returns false; otherwise it stores both values,
	 * which later feed buildPagingFilter.
	 */
	public boolean canMove(int startRow, int rowCount)
	{
		this.resetState();
		boolean isValid = false;
		boolean hadPaging = this.hasPaging();
		this.setStartRow(new Nullable<Integer>(null));
		this.setRowCount(new Nullable<Integer>(null));
		if (startRow >= 0 && rowCount >= 0)
		{
			this.setStartRow(new Nullable<Integer>(Integer.valueOf(startRow)));
			this.setRowCount(new Nullable<Integer>(Integer.valueOf(rowCount)));
			isValid = true;
		}
		this.setRowsStale(isRowsStale() | (hadPaging || isValid));
		return isValid;
	}
	/**
	 * Every sorting field must be in sourceFields, and its own sorting expression must be absent
	 * or a tree that passes containsOperandFields. A native sort must also be such a tree. A null
	 * or empty field list still accepts a valid native sort. On rejection, sorting stays cleared.
	 */
	public boolean canSort(IIndexableEnumerable_1<DataField> sortingFields, ISortingExpression nativeSort, IIndexableEnumerable_1<DataField> sourceFields)
	{
		boolean hadSort = this.getSortingFields() != null || this.getSortingExpression() != null;
		this.setSortingFields((List) null);
		this.setSortingExpression((TreeSortingExpressionBase) null);
		boolean isValid = false;
		if (sortingFields != null && sortingFields.getCount() != 0)
		{
			if (containsAllFields((com.belnevo.sfxnet.System.Collections.Generic.IEnumerable) sortingFields, (com.belnevo.sfxnet.System.Collections.Generic.IEnumerable) sourceFields))
			{
				isValid = true;
				IEnumerator enumerator = ((com.belnevo.sfxnet.System.Collections.Generic.IEnumerable) sortingFields).x();
				while (enumerator.D())
				{
					IDataFieldSortingExpression baseExp = ((DataField) enumerator.W()).getSortingExpression();
					TreeDataFieldSortingExpression dfexp = baseExp instanceof TreeDataFieldSortingExpression ? (TreeDataFieldSortingExpression) baseExp : null;

					if (baseExp == null || (dfexp != null && containsOperandFields(dfexp.getTree(), sourceFields)))
					{
						continue;
					}
					isValid = false;
					break;
				}
			}
		}
		else
		{
			isValid = true;
		}
		if (isValid)
		{
			TreeSortingExpressionBase sexp = nativeSort instanceof TreeSortingExpressionBase ? (TreeSortingExpressionBase) nativeSort : null;
			IOperand operand = sexp == null ? null : (IOperand) sexp.getTree();

			if (nativeSort != null && !this.containsOperandFields(operand, sourceFields))
			{
				isValid = false;
			}
			else
			{
				if (sortingFields != null)
				{
					this.setSortingFields(new List<DataField>(sortingFields));
				}
				this.setSortingExpression(sexp);
			}
		}
		this.setRowsStale(isRowsStale() | (hadSort || isValid));
		return isValid;
	}
	/**
	 * Clears the reader, rows and every request, unlike the reset inside loadRows, which keeps the
	 * reader open.
	 */
	public void refresh()
	{
		this.resetQuery(true);
	}
	/**
	 * Fills parameters from the old values, with missing ones set to dk.bE, and runs the command
	 * in a transaction opened with flag 65536. It commits when any row is affected and rolls back
	 * otherwise. An iq exception makes the result false, and the transaction gets d() in finally.
	 */
	public boolean deleteRow(EditingDetailsCollection oldValues)
	{
		ef deleteCommand = this.getConnections().bV();
		this.applyParameterValues(deleteCommand.bT(), oldValues, true);
		boolean result;
		ej transaction = null;
		try
		{
			eg connection = deleteCommand.bq();
			if (connection.getState() != 1)
			{
				connection.bs();
			}
			transaction = connection.y(65536);
			deleteCommand.a(transaction);
			result = deleteCommand.bp() > 0;
			if (result)
			{
				transaction.bx();
			}
			else
			{
				transaction.by();
			}
		}
		catch (iq ex)
		{
			result = false;
		}
		finally
		{
			if (transaction != null)
			{
				transaction.d();
			}
		}
		return result;
	}
	public int countWhere(IOperand_1<Boolean> otherRowsFilter)
	{
		throw new ku("Multirow delete operations are not supported by this data source.");
	}
	/**
	 * Replaces null upper bounds so that every parameter later gets a value.
	 */
	public void prepareEdit(EditingDetailsCollection values)
	{
		IEnumerator enumerator = ((com.belnevo.sfxnet.System.Collections.Generic.IEnumerable) values).x();
		while (enumerator.D())
		{
			this.applyDefaultValue((DataFieldInfo) enumerator.W());
		}
	}
	/**
	 * Each row gets its own transaction with flag 1048576, committed when the insert affects a row
	 * and rolled back otherwise. The count holds only committed rows. An iq exception stops the
	 * loop, and a transaction left open gets d() in finally.
	 */
	public int insertRows(EditingDetailsCollection[] details)
	{
		ef insertCommand = this.getConnections().bW();
		IDataParameterCollection parameters = insertCommand.bT();
		int inserted = 0;

		eg connection = insertCommand.bq();
		ej transaction = null;
		try
		{
			for (int i = 0; i < details.length; i++)
			{
				this.applyParameterValues(parameters, details[i], true);
				if (connection.getState() != 1)
				{
					connection.bs();
				}
				transaction = connection.y(1048576);
				insertCommand.a(transaction);
				if (insertCommand.bp() > 0)
				{
					transaction.bx();
					inserted++;
				}
				else
				{
					transaction.by();
				}
				transaction.d();
				transaction = null;
			}
		}
		catch (iq ex)
		{
			// Rows inserted before the failure are still counted.
		}
		finally
		{
			if (transaction != null)
			{
				transaction.d();
			}
		}
		return inserted;
	}
	/**
	 * Old values are applied first with defaults, then new values override only the parameters
	 * they name. Success needs exactly one affected row, and an iq exception gives false. No
	 * transaction is used.
	 */
	public boolean updateRow(EditingDetailsCollection oldValues, EditingDetailsCollection newValues)
	{
		ef updateCommand = this.getConnections().bY();
		IDataParameterCollection parameters = updateCommand.bT();
		this.applyParameterValues(parameters, oldValues, true);
		this.applyParameterValues(parameters, newValues, false);
		boolean result;
		try
		{
			result = updateCommand.bp() == 1;
		}
		catch (iq ex)
		{
			result = false;
		}
		return result;
	}
	public int updateWhere(IOperand_1<Boolean> otherRowsFilter, EditingDetailsCollection newValues)
	{
		throw new ku("Multirow update operations are not supported by this data source.");
	}
	public void validateEdit(EditingDetailsCollection values)
	{
	}
	/**
	 * Held rows are replayed when present. Otherwise a streaming enumerator reads from the reader
	 * and fills rows as it goes: group or row form depending on childFields.
	 */
	public com.belnevo.sfxnet.System.Collections.IEnumerator v()
	{
		com.belnevo.sfxnet.System.Collections.IEnumerator enumerator;

		if (this.rows != null)
		{
			enumerator = this.rows.v();
		}
		else if (this.childFields != null)
		{
			enumerator = this.getGroupEnumerator();
		}
		else
		{
			enumerator = this.getRowEnumerator();
		}
		return enumerator;
	}
	private boolean containsOperandFields(IOperand exp, IIndexableEnumerable_1<DataField> fields)
	{
		return this.checkOperandFields(exp, new List<DataField>(fields));
	}
	/**
	 * Accepts a tree when every operation ID has a template and every terminal node is a leaf or a
	 * First operand; a null tree is rejected.
	 */
	private boolean checkOperandFields(IOperand exp, List<DataField> fields)
	{
		boolean ret;
		if (exp == null)
		{
			ret = false;
		}
		else if (this.getOperationFormats().o(exp.getID()))
		{
			IOperand[] operands = exp.getOperands();
			for (int i = 0; i < operands.length; i++)
			{
				if (!this.checkOperandFields(operands[i], fields))
				{
					return false;
				}
			}
			ret = true;
		}
		else
		{
			ret = exp instanceof FirstOperand || exp instanceof ILeafOperand;
		}
		return ret;
	}
	/**
	 * Runs a schema query, then binds each field to the descriptor found by its ID or else by its
	 * data path. Matched FieldDescriptors get consecutive positions in field order and the field's
	 * index as column index. A field with no match gets null descriptors.
	 */
	private void bindProperties(IIndexableEnumerable_1<DataField> fields)
	{
		PropertyDescriptorList properties = this.getDataSource();
		int index = 0;
		for (int i = 0; i < fields.getCount(); i++)
		{
			DataField field = (DataField) fields.getItem(i);
			PropertyDescriptor descriptor = properties.findByName(field.getID(), true);
			if (descriptor == null)
			{
				descriptor = properties.findByName(field.getDataPath(), true);
			}
			if (descriptor == null)
			{
				field.setPropertyDescriptors((PropertyDescriptor[]) null);
			}
			else
			{
				FieldDescriptor fd = descriptor instanceof FieldDescriptor ? (FieldDescriptor) descriptor : null;

				if (fd != null)
				{
					fd.setPosition(index++);
					fd.setColumnIndex(i);
				}
				field.setPropertyDescriptors(new PropertyDescriptor[]{descriptor});
			}
		}
	}

	/**
	 * Copies references, so the copy shares lists, maps, the reader and cached rows with the
	 * source; only the Nullable values are copied through b().
	 */
	@Override
	public com.belnevo.sfxnet.System.Object _shallowCopyFrom(com.belnevo.sfxnet.System.Object obj)
	{
		super._shallowCopyFrom((SqlServerDataProvider) obj);
		this.sourceFields = ((SqlServerDataProvider) obj).sourceFields;
		this.groupingApplied = ((SqlServerDataProvider) obj).groupingApplied;
		this.connections = ((SqlServerDataProvider) obj).connections;
		this.buildingQuery = ((SqlServerDataProvider) obj).buildingQuery;
		this.groupingMap = ((SqlServerDataProvider) obj).groupingMap;
		this.havingCondition = ((SqlServerDataProvider) obj).havingCondition;
		this.whereCondition = ((SqlServerDataProvider) obj).whereCondition;
		this.operationFormats = ((SqlServerDataProvider) obj).operationFormats;
		this.rowCount.b(((SqlServerDataProvider) obj).rowCount);
		this.rowSet = ((SqlServerDataProvider) obj).rowSet;
		this.sortingExpression = ((SqlServerDataProvider) obj).sortingExpression;
		this.sortingFields = ((SqlServerDataProvider) obj).sortingFields;
		this.startRow.b(((SqlServerDataProvider) obj).startRow);
		this.orderingContext = ((SqlServerDataProvider) obj).orderingContext;
		this.aggregateNames = ((SqlServerDataProvider) obj).aggregateNames;
		this.childParameters = ((SqlServerDataProvider) obj).childParameters;
		this.childQuery = ((SqlServerDataProvider) obj).childQuery;
		this.rows = ((SqlServerDataProvider) obj).rows;
		this.rowsStale = ((SqlServerDataProvider) obj).rowsStale;
		this.groupingFields = ((SqlServerDataProvider) obj).groupingFields;
		this.groupingKeyFields = ((SqlServerDataProvider) obj).groupingKeyFields;
		this.directGroupingFields = ((SqlServerDataProvider) obj).directGroupingFields;
		this.keyFieldMap = ((SqlServerDataProvider) obj).keyFieldMap;
		this.whereClause = ((SqlServerDataProvider) obj).whereClause;
		this.childFields = ((SqlServerDataProvider) obj).childFields;
		this.parameterCounter = ((SqlServerDataProvider) obj).parameterCounter;
		this.cachedRowSet = ((SqlServerDataProvider) obj).cachedRowSet;
		this.parameterMap = ((SqlServerDataProvider) obj).parameterMap;
		this.reader = ((SqlServerDataProvider) obj).reader;
		this.sortingCache = ((SqlServerDataProvider) obj).sortingCache;
		return this;
	}
	@Override
	public void _initializeValueTypeFields()
	{
		super._initializeValueTypeFields();

		this.resetNullables();
	}
	/**
	 * Gives each Nullable a fresh object, so copies made from this one do not share them.
	 */
	public void resetNullables()
	{
		this.rowCount = new Nullable();
		this.startRow = new Nullable();
	}
	public static Assembly GetAssembly()
	{
		return new BelneVo_WebForms_Data_8();
	}
	public Object formatString(String value)
	{
		return quoteString(value);
	}
	public Object formatTimeSpan(Nullable value)
	{
		return formatTimeSpan2(value);
	}
	public Object formatDateTime(Nullable value)
	{
		return formatDateTime2(value);
	}
	public Object formatBoolean(Nullable value)
	{
		return formatBoolean2(value);
	}
	public Object formatDouble(Nullable value)
	{
		return formatDouble2(value);
	}
	public Object formatOperation(OperationBase operation)
	{
		return formatOperation2(operation);
	}
	public Object formatOperand(IOperand operand)
	{
		return formatOperand2(operand);
	}
	public Object formatLeaf(ILeafOperand leaf)
	{
		return formatLeaf2(leaf);
	}
	public Object formatCondition(Condition condition)
	{
		return formatCondition2(condition);
	}

	static class MethodReference<T> extends li
	{
		protected MethodReference(MethodReference obj)
		{
			super(obj);
		}
		public MethodReference(Object obj, String name)
		{
			super(obj, name);
		}
		public MethodReference(String className, String methodName)
		{
			super(className, methodName);
		}
		/**
		 * Calls e(args) and then invokes the bound method reflectively, casting its result to
		 * String.
		 */
		public String b(Object... args) throws com.belnevo.sfxnet.internal.d
		{
			e(args);
			return invoke(args);
		}
		private String invoke(Object[] args) throws com.belnevo.sfxnet.internal.d
		{
			return invokeMethod(cr, cs, args);
		}
		/**
		 * A missing method throws d naming the target object, and any exception from the call is
		 * wrapped in d.
		 */
		private String invokeMethod(Object obj, Method m, Object[] args) throws com.belnevo.sfxnet.internal.d
		{
			if (m == null)
			{
				throw new com.belnevo.sfxnet.internal.d("Trying to call non-existant method on " + obj);
			}
			try
			{
				return (String) m.invoke(obj, args);
			}
			catch (Exception e)
			{
				throw new com.belnevo.sfxnet.internal.d(e);
			}
		}
		public com.belnevo.sfxnet.System.Object Clone()
		{
			return new MethodReference<>(this);
		}
	}

	/**
	 * Reads one column out of a row, group item, group, value array or columnar group. position
	 * indexes value arrays and columnIndex indexes columnar groups; both start as the schema index
	 * and bindProperties may change them.
	 */
	static final class FieldDescriptor extends DataPropertyDescriptor implements IDataBoundPropertyDescriptor
	{
		private boolean allowDBNull = false;
		private int columnIndex = 0;
		private int position = 0;
		private boolean key = false;
		private boolean readOnly = false;

		public FieldDescriptor(String name, int position, Type type, boolean readOnly)
		{
			super(name, type);
			this.readOnly = readOnly;
			this.setPosition(position);
			this.setColumnIndex(position);
		}
		public boolean isReadOnly()
		{
			return this.allowDBNull;
		}
		public void setAllowDBNull(boolean value)
		{
			this.allowDBNull = value;
		}
		public int getColumnIndex()
		{
			return this.columnIndex;
		}
		public void setColumnIndex(int value)
		{
			this.columnIndex = value;
		}
		public int getPosition()
		{
			return this.position;
		}
		public void setPosition(int value)
		{
			this.position = value;
		}
		public boolean isBound()
		{
			return this.key;
		}
		public void setKey(boolean value)
		{
			this.key = value;
		}
		@Override
		public boolean s()
		{
			return this.readOnly;
		}
		public com.belnevo.sfxnet.System.Object getBoundValue()
		{
			return null;
		}
		/**
		 * Values of type dk are reported as null.
		 */
		@Override
		public com.belnevo.sfxnet.System.Object w(com.belnevo.sfxnet.System.Object component)
		{
			com.belnevo.sfxnet.System.Object value = this.resolveValue(component);
			com.belnevo.sfxnet.System.Object result;
			if (value instanceof dk)
			{
				result = null;
			}
			else
			{
				result = value;
			}
			return result;
		}
		/**
		 * Checks the item's kind in a fixed order and returns null for any other kind of item.
		 */
		private com.belnevo.sfxnet.System.Object resolveValue(com.belnevo.sfxnet.System.Object item)
		{
			com.belnevo.sfxnet.System.Object value;
			ResultRow row = item instanceof ResultRow ? (ResultRow) item : null;

			if (row != null)
			{
				value = row.getValues()[this.getPosition()];
			}
			else
			{
				GroupItem groupItem = item instanceof GroupItem ? (GroupItem) item : null;
				if (groupItem != null)
				{
					value = groupItem.getItemObject(this.getPosition());
				}
				else
				{
					DataGroup dataGroup = item instanceof DataGroup ? (DataGroup) item : null;
					if (dataGroup != null)
					{
						value = dataGroup.getValues()[this.getPosition()];
					}
					else
					{
						com.belnevo.sfxnet.System.Object[] group = Array.b(item, com.belnevo.sfxnet.System.Object.class) ? (com.belnevo.sfxnet.System.Object[]) Array.a((Array) item) : null;
						if (group != null)
						{
							value = group[this.getPosition()];
						}
						else
						{
							IColumnarDataGroup columnarGroup = item instanceof IColumnarDataGroup ? (IColumnarDataGroup) item : null;
							if (columnarGroup != null)
							{
								value = columnarGroup.getColumn(this.getColumnIndex());
							}
							else
							{
								value = null;
							}
						}
					}
				}
			}
			return value;
		}
		@Override
		public com.belnevo.sfxnet.System.Object _shallowCopyFrom(com.belnevo.sfxnet.System.Object obj)
		{
			super._shallowCopyFrom((FieldDescriptor) obj);
			this.allowDBNull = ((FieldDescriptor) obj).allowDBNull;
			this.columnIndex = ((FieldDescriptor) obj).columnIndex;
			this.position = ((FieldDescriptor) obj).position;
			this.key = ((FieldDescriptor) obj).key;
			this.readOnly = ((FieldDescriptor) obj).readOnly;
			return this;
		}
		public static Assembly GetAssembly()
		{
			return new BelneVo_WebForms_Data_8();
		}
	}

	/**
	 * One child row of a group: its raw values plus the descriptors of the group's child schema.
	 */
	static final class GroupItem extends com.belnevo.sfxnet.System.Object implements IDataGroupItem, bt
	{
		private IDataGroup group = null;
		private PropertyDescriptorCollection descriptors = null;
		private com.belnevo.sfxnet.System.Object[] values = null;

		public GroupItem(com.belnevo.sfxnet.System.Object[] values, IDataGroup group, PropertyDescriptorCollection descriptors)
		{
			this.setGroup(group);
			this.values = values;
			this.setDescriptors(descriptors);
		}
		public IDataGroup getGroup()
		{
			return this.group;
		}
		public void setGroup(IDataGroup value)
		{
			this.group = value;
		}
		private PropertyDescriptorCollection getDescriptors()
		{
			return this.descriptors;
		}
		private void setDescriptors(PropertyDescriptorCollection value)
		{
			this.descriptors = value;
		}
		/**
		 * No bounds check; an index past the row width throws.
		 */
		public com.belnevo.sfxnet.System.Object getItemObject(int index)
		{
			return this.values[index];
		}
		public AttributeCollection aS()
		{
			return new AttributeCollection(new Attribute[0]);
		}
		public String aT()
		{
			return Type.j(GroupItem.class).getName();
		}
		public String aU()
		{
			return null;
		}
		public TypeConverter aW()
		{
			return null;
		}
		public bo aZ()
		{
			return null;
		}
		public PropertyDescriptor bb()
		{
			return null;
		}
		public com.belnevo.sfxnet.System.Object f(Type editorBaseType)
		{
			return null;
		}
		public EventDescriptorCollection bc()
		{
			return new EventDescriptorCollection(new bo[0]);
		}
		public EventDescriptorCollection b(Attribute[] attributes)
		{
			return new EventDescriptorCollection(new bo[0]);
		}
		public PropertyDescriptorCollection bd()
		{
			return this.getDescriptors();
		}
		public PropertyDescriptorCollection a(Attribute[] attributes)
		{
			return this.getDescriptors();
		}
		public com.belnevo.sfxnet.System.Object a(PropertyDescriptor property)
		{
			return this;
		}
		@Override
		public com.belnevo.sfxnet.System.Object _shallowCopyFrom(com.belnevo.sfxnet.System.Object obj)
		{
			super._shallowCopyFrom((GroupItem) obj);
			this.group = ((GroupItem) obj).group;
			this.descriptors = ((GroupItem) obj).descriptors;
			this.values = ((GroupItem) obj).values;
			return this;
		}
		public static Assembly GetAssembly()
		{
			return new BelneVo_WebForms_Data_8();
		}
	}

	/**
	 * One grouped row: its values, its child count and the command that reads its child rows.
	 * Children and their schema are fetched on first access. groupField is the last grouping
	 * field, and its title comes from that field's group membership.
	 */
	static final class DataGroup extends com.belnevo.sfxnet.System.Object implements IDataGroup, IDataGroupItem, IIndexableEnumerable, IIndexableEnumerable_1<IDataGroupItem>, com.belnevo.sfxnet.System.Collections.Generic.IEnumerable<IDataGroupItem>, IEnumerable, bt
	{
		private IDataGroup group = null;
		private GroupItem[] items = null;
		private PropertyDescriptorCollection descriptorCollection = null;
		private ef command = null;
		private int count = 0;
		private com.belnevo.sfxnet.System.Object[] values = null;
		private DataFieldCollection fields = null;
		private DataField.GroupDefinition groupDefinition = null;
		private List<DataField> groupingFields = null;
		private PropertyDescriptorList descriptors = null;
		private DataField groupField = null;
		private Dictionary<DataField, ei> valueMap = null;
		private PropertyDescriptorCollection descriptorsCache = null;

		public DataGroup(PropertyDescriptorList descriptors, com.belnevo.sfxnet.System.Object[] values, int count, List<DataField> groupingFields, Dictionary<DataField, ei> valueMap, com.belnevo.sfxnet.System.Collections.Generic.IEnumerable<DataField> aKeyFields, ef command)
		{
			this.values = values;
			this.count = count;
			this.descriptors = descriptors;
			this.groupingFields = groupingFields;
			this.valueMap = valueMap;
			// The last grouping field is taken, so the list must not be empty.
			this.groupField = (DataField) this.groupingFields.g(this.groupingFields.getCount() - 1);
			this.fields = new DataFieldCollection();
			if (aKeyFields != null)
			{
				this.fields.a(aKeyFields);
			}
			this.command = command;
		}
		public boolean isContainsGroups()
		{
			return false;
		}
		public int getCount()
		{
			return this.count;
		}
		public com.belnevo.sfxnet.System.Object[] getValues()
		{
			return this.values;
		}
		public IDataGroup getGroup()
		{
			return this.group;
		}
		public void setGroup(IDataGroup value)
		{
			this.group = value;
		}
		/**
		 * Built once from the key fields that have a descriptor with the same ID and cached
		 * afterwards.
		 */
		public PropertyDescriptorCollection getProperties()
		{
			if (this.descriptorsCache == null)
			{
				List props = new List();
				IEnumerator enumerator = ((com.belnevo.sfxnet.System.Collections.Generic.IEnumerable) this.fields).x();
				while (enumerator.D())
				{
					DataField keyField = (DataField) enumerator.W();
					PropertyDescriptor pd = this.descriptors.findByName(keyField.getID(), true);
					if (pd != null)
					{
						props.h(pd);
					}
				}
				this.descriptorsCache = new PropertyDescriptorCollection((PropertyDescriptor[]) props.af());
			}
			return this.descriptorsCache;
		}
		public PropertyDescriptorCollection getItemDescriptors()
		{
			return this.getProperties();
		}
		/**
		 * The group definition is resolved on first access and then reused.
		 */
		public String getTitle()
		{
			if (this.groupDefinition == null)
			{
				this.resolveTitle();
			}
			return this.groupDefinition.getTitle();
		}
		private IDataGroupItem getItemPrivateIDataGroupItem(int index)
		{
			this.ensureItems();
			return this.items[index];
		}
		public com.belnevo.sfxnet.System.Object getItemObject(int index)
		{
			return (com.belnevo.sfxnet.System.Object) this.getItemPrivateIDataGroupItem(index);
		}
		public IDataGroupItem getItemT(int index)
		{
			return this.getItemPrivateIDataGroupItem(index);
		}
		private void resolveTitle()
		{
			com.belnevo.sfxnet.System.Object value = this.groupField.convertValue(Array.a(this.values));
			this.groupDefinition = this.groupField.getGroupMembership().getGroupDefinition(value, this.groupField.getSortDirection(), this.fields);
			this.groupDefinition.setGroup((IDataGroup) this);
		}
		/**
		 * Runs a schema query on the child command once and keeps the result for every item.
		 */
		private void ensureDescriptors()
		{
			if (this.descriptorCollection == null)
			{
				List props = SqlServerDataProvider.buildPropertyDescriptors(SqlServerDataProvider.fetchSchema(this.command), null);
				this.descriptorCollection = new PropertyDescriptorCollection((PropertyDescriptor[]) props.af());
			}
		}
		/**
		 * Returns this group's title for its own field and otherwise asks the parent group; null
		 * without a field or a parent.
		 */
		public String getTitleFor(DataField field)
		{
			String ret;
			if (field != null && this.groupField != null)
			{
				if (com.belnevo.sfxnet.System.String.r(field.getID(), this.groupField.getID()))
				{
					ret = this.getTitle();
				}
				else if (this.getGroup() != null)
				{
					ret = this.getGroup().getTitleFor(field);
				}
				else
				{
					ret = null;
				}
			}
			else
			{
				ret = null;
			}
			return ret;
		}
		/**
		 * The first enumeration streams from the child command and fills items; later ones walk
		 * the array.
		 */
		private IEnumerator<IDataGroupItem> getEnumeratorInternal()
		{
			IEnumerator enumerator;
			if (this.items == null)
			{
				enumerator = this.newItemEnumerator();
			}
			else
			{
				enumerator = this.newArrayEnumerator();
			}
			return enumerator;
		}
		private GroupItem buildItem(ed reader, int fieldCount, int index)
		{
			com.belnevo.sfxnet.System.Object[] rawValues = new com.belnevo.sfxnet.System.Object[fieldCount];
			reader.a(rawValues);
			GroupItem item = new GroupItem(rawValues, this, this.descriptorCollection);
			this.items[index] = item;
			return item;
		}
		private IEnumerator<IDataGroupItem> newArrayEnumerator()
		{
			GroupArrayEnumerator arrayEnumerator = new GroupArrayEnumerator(0);
			arrayEnumerator.owner = this;
			return arrayEnumerator;
		}
		private IEnumerator<IDataGroupItem> newItemEnumerator()
		{
			GroupItemEnumerator itemEnumerator = new GroupItemEnumerator(0);
			itemEnumerator.owner = this;
			return itemEnumerator;
		}
		/**
		 * Runs the child command once into an array sized by the group's ROW_COUNT value and
		 * closes the reader afterwards.
		 */
		private void ensureItems()
		{
			this.ensureDescriptors();
			if (this.items == null)
			{
				this.items = new GroupItem[this.count];
				ed reader = this.command.bU();
				int fieldCount = reader.getFieldCount();
				int index = 0;
				while (reader.bR())
				{
					this.buildItem(reader, fieldCount, index++);
				}
				reader.c();
			}
		}
		public IEnumerator<IDataGroupItem> x()
		{
			return this.getEnumeratorInternal();
		}
		public com.belnevo.sfxnet.System.Collections.IEnumerator v()
		{
			return (com.belnevo.sfxnet.System.Collections.IEnumerator) this.getEnumeratorInternal();
		}
		public AttributeCollection aS()
		{
			return new AttributeCollection(new Attribute[0]);
		}
		public String aT()
		{
			return Type.j(DataGroup.class).getName();
		}
		public String aU()
		{
			return null;
		}
		public TypeConverter aW()
		{
			return null;
		}
		public bo aZ()
		{
			return null;
		}
		public PropertyDescriptor bb()
		{
			return null;
		}
		public com.belnevo.sfxnet.System.Object f(Type editorBaseType)
		{
			return null;
		}
		public EventDescriptorCollection bc()
		{
			return new EventDescriptorCollection(new bo[0]);
		}
		public EventDescriptorCollection b(Attribute[] attributes)
		{
			return new EventDescriptorCollection(new bo[0]);
		}
		public PropertyDescriptorCollection bd()
		{
			return this.getProperties();
		}
		public PropertyDescriptorCollection a(Attribute[] attributes)
		{
			return this.getProperties();
		}
		public com.belnevo.sfxnet.System.Object a(PropertyDescriptor property)
		{
			return this;
		}
		@Override
		public com.belnevo.sfxnet.System.Object _shallowCopyFrom(com.belnevo.sfxnet.System.Object obj)
		{
			super._shallowCopyFrom((DataGroup) obj);
			this.group = ((DataGroup) obj).group;
			this.items = ((DataGroup) obj).items;
			this.descriptorCollection = ((DataGroup) obj).descriptorCollection;
			this.command = ((DataGroup) obj).command;
			this.count = ((DataGroup) obj).count;
			this.values = ((DataGroup) obj).values;
			this.fields = ((DataGroup) obj).fields;
			this.groupDefinition = ((DataGroup) obj).groupDefinition;
			this.groupingFields = ((DataGroup) obj).groupingFields;
			this.descriptors = ((DataGroup) obj).descriptors;
			this.groupField = ((DataGroup) obj).groupField;
			this.valueMap = ((DataGroup) obj).valueMap;
			this.descriptorsCache = ((DataGroup) obj).descriptorsCache;
			return this;
		}
		public static Assembly GetAssembly()
		{
			return new BelneVo_WebForms_Data_8();
		}
		public IDataGroupItem getItem(int index)
		{
			return getItemT(index);
		}

		static final class GroupItemEnumerator extends com.belnevo.sfxnet.System.Object implements IEnumerator<IDataGroupItem>, com.belnevo.sfxnet.System.Collections.IEnumerator, je
		{
			private int state = 0;
			private IDataGroupItem current = null;
			public DataGroup owner = null;
			public int index = 0;
			public int fieldCount = 0;
			public ed reader = null;

			public GroupItemEnumerator(int state)
			{
				this.state = state;
			}
			public IDataGroupItem getCurrentItem()
			{
				return this.current;
			}
			public com.belnevo.sfxnet.System.Object F()
			{
				return (com.belnevo.sfxnet.System.Object) this.current;
			}
			/**
			 * State 0 sets up the reader and array on the first call, state 1 continues, and -1
			 * means finished. When rows run out the reader is closed and false is returned from
			 * then on.
			 */
			public boolean D()
			{
				switch (state)
				{
					case 0:
						state = -1;
						owner.ensureDescriptors();
						owner.items = new GroupItem[owner.count];
						reader = owner.command.bU();
						fieldCount = reader.getFieldCount();
						index = 0;
						break;
					case 1:
						state = -1;
						break;
					default:
						return false;
				}
				if (reader.bR())
				{
					current = owner.buildItem(reader, fieldCount, index++);
					state = 1;
					return true;
				}
				reader.c();
				return false;
			}
			public void E()
			{
				throw new ln();
			}
			public void d()
			{
			}
			@Override
			public com.belnevo.sfxnet.System.Object _shallowCopyFrom(com.belnevo.sfxnet.System.Object obj)
			{
				super._shallowCopyFrom((GroupItemEnumerator) obj);
				this.state = ((GroupItemEnumerator) obj).state;
				this.current = ((GroupItemEnumerator) obj).current;
				this.owner = ((GroupItemEnumerator) obj).owner;
				this.index = ((GroupItemEnumerator) obj).index;
				this.fieldCount = ((GroupItemEnumerator) obj).fieldCount;
				this.reader = ((GroupItemEnumerator) obj).reader;
				return this;
			}
			public static Assembly GetAssembly()
			{
				return new BelneVo_WebForms_Data_8();
			}
			public Object W()
			{
				return getCurrentItem();
			}
		}

		static final class GroupArrayEnumerator extends com.belnevo.sfxnet.System.Object implements IEnumerator<IDataGroupItem>, com.belnevo.sfxnet.System.Collections.IEnumerator, je
		{
			private int state = 0;
			private IDataGroupItem current = null;
			public DataGroup owner = null;
			public int index = 0;

			public GroupArrayEnumerator(int state)
			{
				this.state = state;
			}
			public IDataGroupItem getCurrentItem()
			{
				return this.current;
			}
			public com.belnevo.sfxnet.System.Object F()
			{
				return (com.belnevo.sfxnet.System.Object) this.current;
			}
			/**
			 * Walks items in order; state 1 moves the index forward before reading the next slot.
			 */
			public boolean D()
			{
				switch (state)
				{
					case 0:
						state = -1;
						index = 0;
						break;
					case 1:
						state = -1;
						index++;
						break;
					default:
						return false;
				}
				if (index < owner.items.length)
				{
					current = owner.items[index];
					state = 1;
					return true;
				}
				return false;
			}
			public void E()
			{
				throw new ln();
			}
			public void d()
			{
			}
			@Override
			public com.belnevo.sfxnet.System.Object _shallowCopyFrom(com.belnevo.sfxnet.System.Object obj)
			{
				super._shallowCopyFrom((GroupArrayEnumerator) obj);
				this.state = ((GroupArrayEnumerator) obj).state;
				this.current = ((GroupArrayEnumerator) obj).current;
				this.owner = ((GroupArrayEnumerator) obj).owner;
				this.index = ((GroupArrayEnumerator) obj).index;
				return this;
			}
			public static Assembly GetAssembly()
			{
				return new BelneVo_WebForms_Data_8();
			}
			public Object W()
			{
				return getCurrentItem();
			}
		}
	}

	/**
	 * Wraps a template producer that takes one OperationBase argument; b(...) calls it
	 * reflectively.
	 */
	static class OperationFormat extends li
	{
		protected OperationFormat(OperationFormat obj)
		{
			super(obj);
		}
		public OperationFormat(Object obj, String name)
		{
			super(obj, name, new Class[]{OperationBase.class});
		}
		public OperationFormat(String typeName, String methodName)
		{
			super(typeName, methodName, new Class[]{OperationBase.class});
		}
		public String b(Object... args) throws com.belnevo.sfxnet.internal.d
		{
			e(args);
			return invoke(args);
		}
		private String invoke(Object[] args) throws com.belnevo.sfxnet.internal.d
		{
			return invokeMethod(cr, cs, args);
		}
		private String invokeMethod(Object obj, Method m, Object[] args) throws com.belnevo.sfxnet.internal.d
		{
			if (m == null)
			{
				throw new com.belnevo.sfxnet.internal.d("Trying to call non-existant method on " + obj);
			}
			try
			{
				return (String) m.invoke(obj, args);
			}
			catch (Exception e2)
			{
				throw new com.belnevo.sfxnet.internal.d(e2);
			}
		}
		public com.belnevo.sfxnet.System.Object Clone()
		{
			return new OperationFormat(this);
		}
	}

	/**
	 * One flat result row: its values plus descriptors copied from the schema at construction.
	 */
	public static final class ResultRow extends com.belnevo.sfxnet.System.Object implements bt
	{
		private com.belnevo.sfxnet.System.Object[] values = null;
		private PropertyDescriptorCollection descriptors = null;

		public ResultRow(com.belnevo.sfxnet.System.Object[] values, PropertyDescriptorList schema)
		{
			this.values = values;
			List properties = new List();
			IEnumerator enumerator = ((com.belnevo.sfxnet.System.Collections.Generic.IEnumerable) schema).x();
			while (enumerator.D())
			{
				properties.h((PropertyDescriptor) enumerator.W());
			}
			this.descriptors = new PropertyDescriptorCollection((PropertyDescriptor[]) properties.af());
		}
		public com.belnevo.sfxnet.System.Object[] getValues()
		{
			return this.values;
		}
		public AttributeCollection aS()
		{
			return new AttributeCollection(new Attribute[0]);
		}
		public String aT()
		{
			return Type.j(DataGroup.class).getName();
		}
		public String aU()
		{
			return null;
		}
		public TypeConverter aW()
		{
			return null;
		}
		public bo aZ()
		{
			return null;
		}
		public PropertyDescriptor bb()
		{
			return null;
		}
		public com.belnevo.sfxnet.System.Object f(Type editorBaseType)
		{
			return null;
		}
		public EventDescriptorCollection bc()
		{
			return new EventDescriptorCollection(new bo[0]);
		}
		public EventDescriptorCollection b(Attribute[] attributes)
		{
			return new EventDescriptorCollection(new bo[0]);
		}
		public PropertyDescriptorCollection bd()
		{
			return this.descriptors;
		}
		public PropertyDescriptorCollection a(Attribute[] attributes)
		{
			return this.descriptors;
		}
		public com.belnevo.sfxnet.System.Object a(PropertyDescriptor property)
		{
			return this;
		}
		@Override
		public com.belnevo.sfxnet.System.Object _shallowCopyFrom(com.belnevo.sfxnet.System.Object obj)
		{
			super._shallowCopyFrom((ResultRow) obj);
			this.values = ((ResultRow) obj).values;
			this.descriptors = ((ResultRow) obj).descriptors;
			return this;
		}
		public static Assembly GetAssembly()
		{
			return new BelneVo_WebForms_Data_8();
		}
	}

	static final class RowEnumerator extends com.belnevo.sfxnet.System.Object implements IEnumerator<com.belnevo.sfxnet.System.Object>, com.belnevo.sfxnet.System.Collections.IEnumerator, je
	{
		private int state = 0;
		private com.belnevo.sfxnet.System.Object current = null;
		public SqlServerDataProvider provider = null;
		public int fieldCount = 0;
		public ResultRow row = null;
		public com.belnevo.sfxnet.System.Object[] values = null;

		public RowEnumerator(int state)
		{
			this.state = state;
		}
		public com.belnevo.sfxnet.System.Object getCurrentItem()
		{
			return this.current;
		}
		public com.belnevo.sfxnet.System.Object F()
		{
			return this.current;
		}
		/**
		 * The first call drops cached rows, loads if needed and starts a new list. Each step then
		 * reads one row, wraps it and adds it to the provider's rows, and the reader is closed
		 * when rows run out.
		 */
		public boolean D()
		{
			switch (state)
			{
				case 0:
					state = -1;
					provider.rows = null;
					provider.ensureLoaded();
					provider.rows = new List();
					fieldCount = provider.reader.getFieldCount();
					break;
				case 1:
					state = -1;
					break;
				default:
					return false;
			}
			if (provider.reader.bR())
			{
				values = new com.belnevo.sfxnet.System.Object[fieldCount];
				provider.reader.a(values);
				row = new ResultRow(values, provider.getRowSet());
				provider.rows.h(row);
				current = row;
				state = 1;
				return true;
			}
			provider.reader.c();
			return false;
		}
		public void E()
		{
			throw new ln();
		}
		public void d()
		{
		}
		@Override
		public com.belnevo.sfxnet.System.Object _shallowCopyFrom(com.belnevo.sfxnet.System.Object obj)
		{
			super._shallowCopyFrom((RowEnumerator) obj);
			this.state = ((RowEnumerator) obj).state;
			this.current = ((RowEnumerator) obj).current;
			this.provider = ((RowEnumerator) obj).provider;
			this.fieldCount = ((RowEnumerator) obj).fieldCount;
			this.row = ((RowEnumerator) obj).row;
			this.values = ((RowEnumerator) obj).values;
			return this;
		}
		public static Assembly GetAssembly()
		{
			return new BelneVo_WebForms_Data_8();
		}
		public Object W()
		{
			return this.getCurrentItem();
		}
	}

	static final class GroupEnumerator extends com.belnevo.sfxnet.System.Object implements IEnumerator<com.belnevo.sfxnet.System.Object>, com.belnevo.sfxnet.System.Collections.IEnumerator, je
	{
		private int state = 0;
		private com.belnevo.sfxnet.System.Object current = null;
		public SqlServerDataProvider provider = null;
		public int fieldCount = 0;
		public DataGroup group = null;
		public com.belnevo.sfxnet.System.Object[] values = null;

		public GroupEnumerator(int state)
		{
			this.state = state;
		}
		public com.belnevo.sfxnet.System.Object getCurrentItem()
		{
			return this.current;
		}
		public com.belnevo.sfxnet.System.Object F()
		{
			return this.current;
		}
		/**
		 * Same flow as RowEnumerator but builds a DataGroup per row, with its child count from
		 * ROW_COUNT; rows is replaced without being set to null first.
		 */
		public boolean D()
		{
			switch (state)
			{
				case 0:
					state = -1;
					provider.ensureLoaded();
					provider.rows = new List();
					fieldCount = provider.reader.getFieldCount();
					break;
				case 1:
					state = -1;
					break;
				default:
					return false;
			}
			if (provider.reader.bR())
			{
				values = new com.belnevo.sfxnet.System.Object[fieldCount];
				provider.reader.a(values);
				group = provider.createGroup(values, Int32.a(provider.reader.J(ROW_COUNT)));
				provider.rows.h(group);
				current = group;
				state = 1;
				return true;
			}
			provider.reader.c();
			return false;
		}
		public void E()
		{
			throw new ln();
		}
		public void d()
		{
		}
		@Override
		public com.belnevo.sfxnet.System.Object _shallowCopyFrom(com.belnevo.sfxnet.System.Object obj)
		{
			super._shallowCopyFrom((GroupEnumerator) obj);
			this.state = ((GroupEnumerator) obj).state;
			this.current = ((GroupEnumerator) obj).current;
			this.provider = ((GroupEnumerator) obj).provider;
			this.fieldCount = ((GroupEnumerator) obj).fieldCount;
			this.group = ((GroupEnumerator) obj).group;
			this.values = ((GroupEnumerator) obj).values;
			return this;
		}
		public static Assembly GetAssembly()
		{
			return new BelneVo_WebForms_Data_8();
		}
		public Object W()
		{
			return this.getCurrentItem();
		}
	}

	/**
	 * Match text for buildGroupFilter, in the same null-safe form as the equal template. The
	 * column side is the field's path or the grouping expression, and the other side comes from
	 * formats.
	 */
	static final class InnerFilterContext extends com.belnevo.sfxnet.System.Object
	{
		public SqlServerDataProvider provider = null;
		public Dictionary<DataField, String> formats = null;

		public InnerFilterContext()
		{
		}
		public String formatFieldMatch(DataField f)
		{
			return com.belnevo.sfxnet.System.String.c("(({0} is null and {1} is null) or ({0} is not null and {1} is not null and {0} = {1}))", new com.belnevo.sfxnet.System.Object[]{com.belnevo.sfxnet.System.String.bi(f.getDataPath()), com.belnevo.sfxnet.System.String.bi((String) this.formats.q(f))});
		}
		public String formatGroupingMatch(ad<DataField, TreeGroupingExpression> item)
		{
			return com.belnevo.sfxnet.System.String.c("(({0} is null and {1} is null) or ({0} is not null and {1} is not null and {0} = {1}))", new com.belnevo.sfxnet.System.Object[]{com.belnevo.sfxnet.System.String.bi(this.provider.formatOperand2(((TreeGroupingExpression) item.getValue()).getTree())), com.belnevo.sfxnet.System.String.bi((String) ((Dictionary) this.formats).q(item.getKey()))});
		}
		@Override
		public com.belnevo.sfxnet.System.Object _shallowCopyFrom(com.belnevo.sfxnet.System.Object obj)
		{
			super._shallowCopyFrom((InnerFilterContext) obj);
			this.provider = ((InnerFilterContext) obj).provider;
			this.formats = ((InnerFilterContext) obj).formats;
			return this;
		}
		public static Assembly GetAssembly()
		{
			return new BelneVo_WebForms_Data_8();
		}
	}

	/**
	 * Select-list callback state for buildGroupingQuery: remembers fields already written so each
	 * appears once.
	 */
	static final class GroupingQueryContext extends com.belnevo.sfxnet.System.Object
	{
		public SqlServerDataProvider provider = null;
		public List<DataField> addedFields = null;

		public GroupingQueryContext()
		{
		}
		/**
		 * A field already added yields an empty string, which join drops.
		 */
		public String get_GroupingQuery_b__55(DataField field)
		{
			String query;
			if (this.addedFields.i(field))
			{
				query = "";
			}
			else
			{
				this.addedFields.h(field);
				query = this.provider.formatSelectField(field);
			}
			return query;
		}
		@Override
		public com.belnevo.sfxnet.System.Object _shallowCopyFrom(com.belnevo.sfxnet.System.Object obj)
		{
			super._shallowCopyFrom((GroupingQueryContext) obj);
			this.provider = ((GroupingQueryContext) obj).provider;
			this.addedFields = ((GroupingQueryContext) obj).addedFields;
			return this;
		}
		public static Assembly GetAssembly()
		{
			return new BelneVo_WebForms_Data_8();
		}
	}
}
