/*
 * Exposes a JDBC ResultSet as an IDataProvider. getDataSource turns the result metadata into one
 * descriptor per column, getCount reads the rows once into a list of ResultSetRow objects, and v
 * hands out enumerators that walk the rows. Rows, enumerators and descriptors all read through the
 * one shared cursor, so each read first moves it with setPosition. Column indexes are 1-based as
 * JDBC needs, and descriptor slots are the index minus one. SQL errors are logged and become -1,
 * null, false or the marker instead of being thrown.
 */
package com.belnevo.server.internal.data;

import com.belnevo.server.internal.Data.Internal.IDataBoundPropertyDescriptor;
import com.belnevo.server.internal.Data.Internal.IDataProvider;
import com.belnevo.sfxnet.System.Array;
import com.belnevo.sfxnet.System.Char;
import com.belnevo.sfxnet.System.Collections.ArrayList;
import com.belnevo.sfxnet.System.Collections.IEnumerator;
import com.belnevo.sfxnet.System.ComponentModel.PropertyDescriptor;
import com.belnevo.sfxnet.System.Data.DataRow;
import com.belnevo.sfxnet.System.DateTime;
import com.belnevo.sfxnet.System.Decimal;
import com.belnevo.sfxnet.System.IO.Stream;
import com.belnevo.sfxnet.System.Int16;
import com.belnevo.sfxnet.System.Int32;
import com.belnevo.sfxnet.System.Int64;
import com.belnevo.sfxnet.System.Nullable;
import com.belnevo.sfxnet.System.Single;
import com.belnevo.sfxnet.System.Type;
import com.belnevo.sfxnet.internal.DataColumn;
import com.belnevo.sfxnet.internal.DataRowAccessor;
import com.belnevo.sfxnet.internal.DataRowMarker;
import com.belnevo.sfxnet.internal.Disposable;
import com.belnevo.sfxnet.internal.EnumBase;
import com.belnevo.sfxnet.internal.UnsupportedException;
import com.belnevo.sfxnet.internal.ValueConverter;

import java.sql.ResultSet;
import java.sql.ResultSetMetaData;
import java.sql.SQLException;
import java.util.logging.Level;
import java.util.logging.Logger;

public final class ResultSetDataProvider extends com.belnevo.sfxnet.System.Object
  implements IDataProvider
{
  private ResultSet resultSet = null;
  private PropertyDescriptorList descriptors = null;
  /**
   * Updated only when setPosition moves to a real row; -1 and forward-only result sets leave it
   * unchanged.
   */
  private int position;
  /**
   * Null until readData runs. After that it holds one ResultSetRow per row for the provider's
   * lifetime, so rows added to the database later are not counted.
   */
  private ArrayList rows = null;

  public ResultSetDataProvider(ResultSet resultSet)
  {
    this.resultSet = resultSet;
    this.position = 0;
  }

  /**
   * The first call walks the whole result to fill the row list, which leaves the cursor after the
   * last row; later calls return the cached size.
   */
  public int getCount()
  {
    if (this.rows == null)
      readData();
    return this.rows.getCount();
  }

  public int getPosition()
  {
    try
    {
      // getRow is 1-based and gives 0 when the cursor is before the first row or after the last;
      // -1 comes only from a failed call.
      return this.resultSet.getRow();
    }
    catch (SQLException ex)
    {
      Logger.getLogger(ResultSetDataProvider.class.getName()).log(Level.SEVERE, null, ex);
    }
    return -1;
  }

  public void setPosition(int position)
  {
    try
    {
      // 1003 is ResultSet.TYPE_FORWARD_ONLY; such a cursor cannot be moved back, so the call
      // returns without moving it.
      if (this.resultSet.getType() == 1003) {
        return;
      }
      // -1 means before the first row. Any other value goes to absolute: 3 moves to the third row,
      // 0 also places the cursor before the first row, and a negative value counts back from the
      // end.
      if (position == -1)
      {
        this.resultSet.beforeFirst();
      }
      else
      {
        this.resultSet.absolute(position);
        this.position = position;
      }
    }
    catch (SQLException ex)
    {
      Logger.getLogger(ResultSetDataProvider.class.getName()).log(Level.SEVERE, null, ex);
    }
  }

  public PropertyDescriptorList getDataSource()
  {
    // Descriptors are built once and cached. A failure returns null and leaves the cache empty, so
    // the next call tries again.
    if (this.descriptors != null)
      return this.descriptors;
    try
    {
      ResultSetMetaData metaData = this.resultSet.getMetaData();
      int columnCount = metaData.getColumnCount();
      PropertyDescriptor[] descriptors = null;
      descriptors = new PropertyDescriptor[columnCount];
      // JDBC columns run from 1 to columnCount, so column i goes into slot i - 1. The descriptor
      // keeps i so that later reads use the JDBC index directly.
      for (int i = 1; i <= columnCount; i++)
      {
        DataColumn dataColumn = new DataColumn(metaData.getColumnName(i), Type.aV(toArrayClassName(metaData.getColumnClassName(i))));
        dataColumn.f(isNullable(metaData, i));
        dataColumn.setReadOnly(metaData.isReadOnly(i));
        dataColumn.I(metaData.getColumnLabel(i));
        // The third argument is false for every column, so isBound returns false on all
        // descriptors built here.
        descriptors[(i - 1)] = new ResultSetDataProvider.ResultSetColumnDescriptor(dataColumn, i, false);
      }
      this.descriptors = new PropertyDescriptorList(descriptors);
      return this.descriptors;
    }
    catch (Exception ex)
    {
      Logger.getLogger(ResultSetDataProvider.class.getName()).log(Level.SEVERE, null, ex);
    }
    return null;
  }

  private static boolean isNullable(ResultSetMetaData metaData, int column) throws SQLException
  {
    // 1 is ResultSetMetaData.columnNullable, so columnNoNulls and columnNullableUnknown both count
    // as not nullable. readValue uses this to decide whether a SQL NULL becomes null or the
    // marker.
    return metaData.isNullable(column) == 1;
  }

  private static String toArrayClassName(String typeName)
  {
    // A class name given as byte[] is rewritten to the JVM binary name [B; every other name passes
    // through unchanged.
    if (typeName.equals("byte[]"))
      return "[B";
    return typeName;
  }

  private void readData()
  {
    if (this.rows != null)
      return;
    try
    {
      // The cursor is rewound first so that rows already passed are included; if rewinding fails,
      // the error is logged and reading goes on from wherever the cursor is.
      this.resultSet.beforeFirst();
    }
    catch (SQLException ex)
    {
      Logger.getLogger(ResultSetDataProvider.class.getName()).log(Level.SEVERE, null, ex);
    }
    // The list exists before the loop, so a SQL error part way through keeps the rows read so far,
    // and getCount reports that partial size.
    this.rows = new ArrayList();
    try
    {
      // One row per cursor position, so the count is the number of rows in the result.
      while (this.resultSet.next())
        this.rows.add(new ResultSetDataProvider.ResultSetRow(this, this.resultSet.getRow()));
    }
    catch (SQLException ex)
    {
      Logger.getLogger(ResultSetDataProvider.class.getName()).log(Level.SEVERE, null, ex);
    }
  }

  public IEnumerator v()
  {
    // Each call makes a fresh enumerator whose constructor rewinds the shared cursor, so starting
    // a second enumeration also moves the first one's cursor; D puts the cursor back before moving
    // on.
    return new ResultSetDataProvider.ResultSetEnumerator(this);
  }

  /**
   * Describes one result column, holding the DataColumn built in getDataSource and the 1-based
   * JDBC index used for every read.
   */
  static final class ResultSetColumnDescriptor extends DataPropertyDescriptor
    implements IDataBoundPropertyDescriptor
  {
    private DataColumn column = null;
    private int columnIndex = 0;
    private boolean nullable = false;

    public ResultSetColumnDescriptor(DataColumn column, int columnIndex, boolean nullable)
    {
      // The base receives column.bA() and column.bB(); the second is what ba returns, and
      // ResultSetRow passes it to readValue to choose how the column is read.
      super(column.bA(), column.bB());

      this.column = column;
      this.columnIndex = columnIndex;
      this.nullable = nullable;
    }

    public com.belnevo.sfxnet.System.Object getBoundValue()
    {
      return this.column;
    }

    public boolean isBound()
    {
      return this.nullable;
    }

    public boolean isReadOnly()
    {
      return this.column.bD();
    }

    @Override
    public String getDisplayName()
    {
      if ((this.column != null) && (!com.belnevo.sfxnet.System.String.bm(this.column.bC())))
        return this.column.bC();
      return super.getDisplayName();
    }

    @Override
    public boolean s()
    {
      // Replaces the base's constant true with the column's read-only flag taken from the
      // metadata.
      return this.column.getReadOnly();
    }

    @Override
    public com.belnevo.sfxnet.System.Object w(com.belnevo.sfxnet.System.Object component)
    {
      // Accepts a DataRow such as ResultSetRow or a DataRowAccessor and passes the 1-based JDBC
      // index either way; any other component gives null.
      DataRow dataRow = (component instanceof DataRow) ? (DataRow)component : null;
      if (dataRow != null)
      {
        return dataRow.getItemObject(this.columnIndex);
      }
      DataRowAccessor accessor = (((Object)component instanceof DataRowAccessor)) ? (DataRowAccessor)(Object)component : null;
      if (accessor != null)
      {
        return accessor.getItemObject(this.columnIndex);
      }
      return null;
    }

    @Override
    public com.belnevo.sfxnet.System.Object _shallowCopyFrom(com.belnevo.sfxnet.System.Object ccopyfrom)
    {
      super._shallowCopyFrom((ResultSetColumnDescriptor)ccopyfrom);
      this.column = ((ResultSetColumnDescriptor)ccopyfrom).column;
      this.columnIndex = ((ResultSetColumnDescriptor)ccopyfrom).columnIndex;
      this.nullable = ((ResultSetColumnDescriptor)ccopyfrom).nullable;
      return this;
    }
  }

  /**
   * A lazy row that stores only its owner and cursor position. Each read moves the owner's shared
   * cursor to that position before reading, so no values are copied out of the ResultSet.
   */
  public static class ResultSetRow extends DataRow
  {
    private ResultSetDataProvider owner;
    private int position = 0;

    public ResultSetRow(ResultSetDataProvider owner, int position)
    {
      this.position = position;

      this.owner = owner;
    }

    @Override
    public com.belnevo.sfxnet.System.Object getItemObject(int index)
    {
      // index is the 1-based JDBC column: for index 2 the type comes from descriptor slot 1 and
      // the value from JDBC column 2.
      Type type = this.owner.getDataSource().getItemT(index - 1).ba();
      // Positioning happens right before the read, because any other row or enumerator may have
      // moved the shared cursor in between.
      this.owner.setPosition(this.position);
      return readValue(this.owner.resultSet, type, index);
    }

    @Override
    public void setItemObject(int index, com.belnevo.sfxnet.System.Object value)
    {
      // Rows are read-only; both setters throw.
      throw new UnsupportedOperationException();
    }

    @Override
    public com.belnevo.sfxnet.System.Object J(String name)
    {
      // The descriptor is looked up by name first, and readValueByName then finds the column in
      // the ResultSet by the same name.
      Type type = this.owner.getDataSource().findByName(name, true).ba();
      this.owner.setPosition(this.position);
      return readValueByName(this.owner.resultSet, type, name);
    }

    public void setItemByName(String name, com.belnevo.sfxnet.System.Object value)
    {
      throw new UnsupportedOperationException();
    }

    private static com.belnevo.sfxnet.System.Object readValue(ResultSet resultSet, Type type, int columnIndex)
    {
      try
      {
        com.belnevo.sfxnet.System.Object res = null;
        // type codes as returned by Type.s
        switch (Type.s(type))
        {
        // Each case calls the JDBC getter that matches the type code. Primitive getters return 0
        // or false for SQL NULL, which is corrected after the switch using wasNull.
        case 3:
          res = com.belnevo.sfxnet.System.Boolean.b(resultSet.getBoolean(columnIndex));
          break;
        case 4:
          // An empty string fails here and ends in the catch, which returns the marker.
          String charValue = resultSet.getString(columnIndex);
          // Only the first character is kept, so a value of "ab" gives 'a'.
          res = (charValue == null) ? null : Char.a(charValue.charAt(0));
          break;
        case 6:
          res = com.belnevo.sfxnet.System.Byte.a((short)resultSet.getByte(columnIndex));
          break;
        case 7:
          res = Int16.f(resultSet.getShort(columnIndex));
          break;
        case 9:
          res = Int32.ca(resultSet.getInt(columnIndex));
          break;
        case 11:
          res = Int64.h(resultSet.getLong(columnIndex));
          break;
        case 13:
          res = Single.r(resultSet.getFloat(columnIndex));
          break;
        case 14:
          res = com.belnevo.sfxnet.System.Double.i(resultSet.getDouble(columnIndex));
          break;
        case 15:
          res = Decimal.a(resultSet.getBigDecimal(columnIndex));
          break;
        case 16:
          res = DateTime.Resolver.getNETObject(resultSet.getTimestamp(columnIndex));
          break;
        case 18:
          res = com.belnevo.sfxnet.System.String.bi(resultSet.getString(columnIndex));
          break;
        default:
          // A binary column (Byte[], see toArrayClassName) is read as its bytes. Any other type
          // code throws, is logged below and yields the marker, so callers never see the exception.
          if (type == Type.j(com.belnevo.sfxnet.System.Byte[].class))
          {
            // The bytes are widened to shorts over the full length and then wrapped; a null array
            // stays null.
            byte[] bytes = resultSet.getBytes(columnIndex);
            res = (bytes == null) ? null : Array.wrap(Stream.toShorts(bytes, 0, bytes.length));
            break;
          }
          throw new UnsupportedException("Unsupported data type");
        }

        // wasNull refers to the last getter called, so this check must come directly after the
        // switch with no other column read in between. The metadata is fetched again for every
        // value read.
        if (ResultSetDataProvider.isNullable(resultSet.getMetaData(), columnIndex))
        {
          if (resultSet.wasNull()) {
            res = null;
          }
          if (type.u(Type.j(EnumBase.class)))
            res = Nullable.K(ValueConverter.am(res));
        }
        else if (resultSet.wasNull())
        {
          // A NULL in a column not marked nullable becomes the marker instead of null, so callers
          // can tell it apart from a nullable column's NULL. For example, a NULL read through
          // getInt leaves 0 in res until this line replaces it.
          res = DataRowMarker.bE;
        }
        return res;
      }
      catch (Exception ex)
      {
        Logger.getLogger(ResultSetDataProvider.class.getName()).log(Level.SEVERE, null, ex);
      }
      // Reached only after an exception, including the unsupported-type throw in the switch.
      return DataRowMarker.bE;
    }

    private static com.belnevo.sfxnet.System.Object readValueByName(ResultSet resultSet, Type type, String columnName)
    {
      try
      {
        // findColumn returns the 1-based index for that column label; an unknown name throws, is
        // logged and yields the marker.
        int columnIndex = resultSet.findColumn(columnName);
        return readValue(resultSet, type, columnIndex);
      }
      catch (Exception ex)
      {
        Logger.getLogger(ResultSetDataProvider.class.getName()).log(Level.SEVERE, null, ex);
      }
      return DataRowMarker.bE;
    }
  }

  /**
   * Walks the rows by 1-based position, which it keeps in its own field rather than relying on the
   * cursor, and returns a fresh ResultSetRow for that position whenever the current item is
   * requested.
   */
  class ResultSetEnumerator extends com.belnevo.sfxnet.System.Object
    implements com.belnevo.sfxnet.System.Collections.Generic.IEnumerator<com.belnevo.sfxnet.System.Object>, IEnumerator, Disposable
  {
    private ResultSetDataProvider owner;
    private int position = 0;

    public ResultSetEnumerator(ResultSetDataProvider dataSource)
    {
      this.owner = dataSource;
      try
      {
        // The position starts at 0, before the first row, matching the rewound cursor, so D must
        // be called before the first row is read.
        this.owner.resultSet.beforeFirst();
      }
      catch (SQLException ex)
      {
        Logger.getLogger(ResultSetDataProvider.class.getName()).log(Level.SEVERE, null, ex);
      }
    }

    public com.belnevo.sfxnet.System.Object F()
    {
      return eE();
    }

    public com.belnevo.sfxnet.System.Object eE()
    {
      // Before the first D call the position is 0, so the returned row reads with the cursor
      // before the first row, where JDBC getters fail and readValue yields the marker.
      return new ResultSetDataProvider.ResultSetRow(this.owner, this.position);
    }

    public boolean D()
    {
      try
      {
        // With three rows, D() returns true for positions 1, 2 and 3, then false once the cursor
        // is on the last row.
        // Rows read in between move the shared cursor, so it is put back on this row first.
        this.owner.setPosition(this.position);
        // When the current row is the last, D stops without advancing, so the position stays on
        // that row and the current item can still be read.
        if (this.owner.resultSet.isLast())
          return false;
        this.owner.setPosition(++this.position);
        // An empty result has no last row; its cursor lands after the end instead.
        if (this.owner.resultSet.getRow() == 0)
          return false;
      }
      catch (SQLException ex)
      {
        Logger.getLogger(ResultSetDataProvider.class.getName()).log(Level.SEVERE, null, ex);
        // Any SQL error ends the enumeration instead of propagating.
        return false;
      }
      return true;
    }

    public void E()
    {
      // Returns both the enumerator's position and the shared cursor to before the first row, so
      // the next D moves to row 1.
      this.position = 0;
      this.owner.setPosition(-1);
    }

    public void d()
    {
    }

    public Object W()
    {
      return eE();
    }
  }
}
