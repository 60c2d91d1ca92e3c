/*
 * Presents an internal command collection as a java.util.Collection of Command wrappers.
 * Single-item calls unwrap Command arguments with Command.Resolver.getNETObject before forwarding
 * them, and wrap internal results with getAPIObject; array methods convert element by element.
 * Whether add and remove changed anything is found by comparing size before and after, since their
 * internal return values are not used. The bulk methods loop over these single-item calls. As with
 * Command, the constructor links the wrapper into the internal collection's mApiObject, and
 * loading the class registers the pair with ApiTypeRegistry.
 */
package com.belnevo.server;

import com.belnevo.sfxnet.System.Collections.Generic.IEnumerator;
import com.belnevo.sfxnet.internal.ApiTypeRegistry;
import com.belnevo.sfxnet.internal.ObjectResolver;

import java.awt.Font;
import java.awt.Image;

public final class CommandCollection implements java.util.Collection<Command>  {

    public CommandCollection()  {
        // Creates a new internal collection and links it to this wrapper through the linking
        // constructor.
        this(new com.belnevo.server.internal.CommandCollection());
    }

    public int getCount() {
        return internalCollection.getCount();
    }

    public Font getFont() {
        // Font.Resolver converts between java.awt.Font and the internal font type, in this
        // direction and in the setter below.
        return com.belnevo.sfxnet.System.Drawing.Font.Resolver.getAPIObject(internalCollection.getFont());
    }

    public void setFont(Font value) {
        internalCollection.setFont(com.belnevo.sfxnet.System.Drawing.Font.Resolver.getNETObject(value));
    }

    public Image getImage() {
        // Only a getter is offered here; images are changed through appendImage and replaceImage.
        return com.belnevo.sfxnet.System.Drawing.Image.Resolver.getAPIObject(internalCollection.getPicture());
    }

    public Command get(int index) {
        // The command at the given index is wrapped, reusing the wrapper stored on the internal
        // command if it has one.
        return (Command)Command.Resolver.getAPIObject(internalCollection.getItemCommand(index));
    }

    public void addRange(Command[] value) {
        // Unwraps each element into a parallel internal array before one addRange call. A null
        // array throws NullPointerException at value.length, and null elements pass through as
        // null.
        com.belnevo.server.internal.Command[] tempvalue = new com.belnevo.server.internal.Command[value.length];
        for (int i = 0; i < value.length; i++)  {
            tempvalue[i] = (com.belnevo.server.internal.Command)Command.Resolver.getNETObject(value[i]);
        }
        internalCollection.addRange(tempvalue);
    }

    public int appendImage(Image image) {
        // Returns the int from the internal appendPicture call unchanged.
        return internalCollection.appendPicture(com.belnevo.sfxnet.System.Drawing.Image.Resolver.getNETObject(image));
    }

    public void copyTo(Command[] array, int index) {
        // The whole caller array is unwrapped, filled by the internal collection starting at
        // index, then rewrapped in full. Slots outside the copied range come back as wrappers of
        // the commands they already held.
        com.belnevo.server.internal.Command[] temparray = new com.belnevo.server.internal.Command[array.length];
        for (int i = 0; i < array.length; i++)  {
            temparray[i] = (com.belnevo.server.internal.Command)Command.Resolver.getNETObject(array[i]);
        }
        internalCollection.copyTo(temparray, index);
        for (int i = 0; i < array.length; i++)  {
            array[i] = (Command)Command.Resolver.getAPIObject(temparray[i]);
        }
    }

    public Command[] getDirtyCommands() {
        com.belnevo.server.internal.Command[] temp = internalCollection.getDirtyCommands();
        // The internal collection answers null when nothing is dirty.
        if (temp == null) return null;
        // Wraps each internal dirty command in the same order.
        Command[] result = new Command[temp.length];
        for (int i = 0; i < result.length; i++)  {
            result[i] = (Command)Command.Resolver.getAPIObject(temp[i]);
        }
        return result;
    }

    public void replaceImage(int index, Image value) {
        internalCollection.setPictureAt(index, com.belnevo.sfxnet.System.Drawing.Image.Resolver.getNETObject(value));
    }

    /**
     * Assigned only by the linking constructor and shared by every method, including the
     * Collection view below.
     */
    protected com.belnevo.server.internal.CommandCollection internalCollection = null;

    static {
        // Registers the wrapper and internal class pair when CommandCollection is first
        // initialized.
        Resolver.init();
    }

    /**
     * Links both ways, so CommandCollection.Resolver returns this wrapper for the internal
     * collection; a null argument throws NullPointerException at the mApiObject write.
     */
    public  CommandCollection(com.belnevo.server.internal.CommandCollection collection)  {
        internalCollection = collection;
        internalCollection.mApiObject = this;
    }

    public String toString() {
        return internalCollection.ToString();
    }

    public boolean equals(Object obj)  {
        // Compares the internal collections; null or any other type gives false.
        CommandCollection commandCollection = obj instanceof CommandCollection ? (CommandCollection)obj : null;
        if (commandCollection == null)  {
            return false;
        }
        return internalCollection.Equals(commandCollection.internalCollection);
    }

    public static class Resolver implements ObjectResolver {
        private static ObjectResolver cachedResolver = null;

        public static void init() {
            ApiTypeRegistry.register(CommandCollection. class, com.belnevo.server.internal.CommandCollection. class);
        }

        /**
         * Null maps to null, a wrapper to its internal collection, and anything else throws
         * IllegalArgumentException.
         */
        public static Object getNETObject(Object obj) {
            if (obj == null) return null;
            if (obj instanceof CommandCollection) return ((CommandCollection)obj).internalCollection;
            throw new IllegalArgumentException();
        }

        /**
         * Reuses the wrapper stored on the internal collection, or creates one that links itself.
         */
        public static Object getAPIObject(Object obj) {
            if (obj == null) return null;
            if (obj instanceof com.belnevo.server.internal.CommandCollection && ((com.belnevo.server.internal.CommandCollection)obj).mApiObject != null)
                 return ((com.belnevo.server.internal.CommandCollection) obj).mApiObject;
            if (obj instanceof com.belnevo.server.internal.CommandCollection) return new CommandCollection((com.belnevo.server.internal.CommandCollection) obj);
            throw new IllegalArgumentException();
        }

        public Object getNetObject(Object apiObject)  {
            return CommandCollection.Resolver.getNETObject(apiObject);
        }

        public Object getApiObject(Object netObject)  {
            return CommandCollection.Resolver.getAPIObject(netObject);
        }

        public static ObjectResolver getResolver() {
            if (CommandCollection.Resolver.cachedResolver == null) {
                CommandCollection.Resolver.cachedResolver =
                new Resolver();
            }
            return CommandCollection.Resolver.cachedResolver;
        }

    }

    public java.util.Iterator<Command> iterator() {
        // Adapts the internal enumerator to a java.util.Iterator, passing Command's shared
        // resolver to convert the elements.
        return (java.util.Iterator<Command>)IEnumerator.Resolver.toIterator(
            internalCollection.getEnumerator(), Command.Resolver.getResolver()
        );
    }

    public int size() { return internalCollection.getCount(); }

    public boolean isEmpty() { return size() == 0; }

    /**
     * Reports a change only if the count moved, e.g. 3 before and 4 after gives true. A null
     * argument is unwrapped to null and passed on.
     */
    public boolean add(Command arg0) {
        int oldSize = size();
        internalCollection.add((com.belnevo.server.internal.Command) Command.Resolver.getNETObject(arg0));
        return oldSize != size();
    }

    /**
     * The argument is cast to Command first, so a non-Command object throws ClassCastException
     * here instead of returning false, unlike contains.
     */
    public boolean remove(Object arg0) {
        int oldSize = size();
        internalCollection.remove((com.belnevo.server.internal.Command) Command.Resolver.getNETObject((Command) arg0));
        return oldSize != size();
    }

    public boolean contains(Object arg0) {
        // A null argument fails the instanceof test and gives false.
        if (arg0 instanceof Command) {
            return internalCollection.contains((com.belnevo.server.internal.Command) Command.Resolver.getNETObject((Command)arg0));
        }
        else {
            return false;
        }
    }

    public void clear() {
        internalCollection.Clear();
    }

    /**
     * Adds the items one at a time and returns true if the count changed overall, even if some
     * single adds did not.
     */
    public boolean addAll(java.util.Collection<? extends Command> arg0) {
        int oldSize = size();
        for (Command item : arg0) {
            this.add(item);
        }
        return oldSize != size();
    }

    /**
     * Stops at the first item not contained; an empty argument gives true.
     */
    public boolean containsAll(java.util.Collection<?> arg0) {
        for (Object item : arg0) {
            boolean contained = this.contains(item);
            if (!contained) return false;
        }
        return true;
    }

    /**
     * Returns true if at least one remove changed the count; a non-Command item throws
     * ClassCastException through remove.
     */
    public boolean removeAll(java.util.Collection<?> arg0) {
        boolean removed = false;
        for (Object item : arg0) {
            boolean wasRemoved = this.remove(item);
            if (wasRemoved) {
                removed = true;
            }
        }
        return removed;
    }

    public boolean retainAll(java.util.Collection<?> arg0) {
        boolean changed = false;
        // Iterates over a snapshot from toArray, so removals do not disturb the live internal
        // enumerator. Each element that arg0 does not contain is removed.
        for (Object item : toArray()) {
            boolean found = arg0.contains(item);
            if (!found) {
                boolean wasRemoved = this.remove(item);
                if (wasRemoved) {
                    changed = true;
                }
            }
        }
        return changed;
    }

    public Object[] toArray() {
        // The array is sized from size() before iteration fills it.
        Command[] result = new Command[size()];
        fillArray(result);
        return result;
    }

    @SuppressWarnings("unchecked")
    private void fillArray(Object[] result) {
        // Writes the elements from slot 0 in iteration order and leaves later slots untouched. An
        // array shorter than size() throws ArrayIndexOutOfBoundsException.
        int i = 0;
        for (Command item : this) {
            result[i++] = item;
        }
    }

    @SuppressWarnings({ "unchecked" })
    public <T> T[] toArray(T[] arg0) {
        // Rejects element types that cannot hold a Command, e.g. String[] throws
        // ArrayStoreException, while Object[] and Command[] pass.
        Class<?> componentType = arg0.getClass().getComponentType();
        boolean isAssignable = componentType.isAssignableFrom(Command.class);
        if (!isAssignable)
            throw new ArrayStoreException();
        // A large enough array is filled in place and returned, e.g. length 5 with 3 commands
        // fills slots 0 to 2. Otherwise a new array of the same component type and exact size is
        // created.
        if (arg0.length >= this.size()) {
            fillArray(arg0);
            return arg0;
        }
        else {
            T[] result = (T[]) java.lang.reflect.Array.newInstance(componentType, this.size());
            fillArray(result);
            return result;
        }
    }

}
