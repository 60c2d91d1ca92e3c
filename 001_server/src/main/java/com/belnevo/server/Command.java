/*
 * Wraps an internal command object as a public API bean. Each property getter, setter and reset
 * method forwards to the wrapped internalCommand. Values are converted only where the two sides
 * differ: class types go through Type.Resolver, styles convert between an EnumSet and an int
 * bitmask, and sub-commands go through their own resolver. The wrapper and the internal object are
 * linked both ways, so Command.Resolver can hand back the wrapper already stored on an internal
 * command. Loading the class registers the wrapper and internal class pair with ApiTypeRegistry.
 */
package com.belnevo.server;

import com.belnevo.sfxnet.System.Type;
import com.belnevo.sfxnet.internal.ApiTypeRegistry;
import com.belnevo.sfxnet.internal.ObjectResolver;

import java.util.EnumSet;

public final class Command  {

    public Command(int id)  {
        // Builds a new internal command with the given id and hands it to the linking constructor,
        // so the new wrapper is registered as that command's API object.
        this(new com.belnevo.server.internal.Command(id));
    }

    public Class<?> getAjaxResourcesType() {
        // The internal side holds the control type in its own type form; Type.Resolver maps it
        // back to a Java Class here, and the setter maps the other way.
        return Type.Resolver.getAPIObject(internalCommand.getControlType());
    }

    public void setAjaxResourcesType(Class<?> value) {
        this.internalCommand.setControlType(Type.Resolver.getNETObject(value));
    }

    public String getAlternateText() {
        return internalCommand.getAlternateTextValue();
    }

    public void setAlternateText(String value) {
        // Unlike most setters here, this one writes through setAlternateTextAndRefresh rather than
        // a plain setter.
        internalCommand.setAlternateTextAndRefresh(value);
    }

    public boolean isChecked() {
        return internalCommand.getChecked();
    }

    public void setChecked(boolean value) {
        internalCommand.setChecked(value);
    }

    public String getControlTypeName() {
        return internalCommand.getControlTypeName();
    }

    public void setControlTypeName(String value) {
        internalCommand.setControlTypeName(value);
    }

    public boolean isEnabled() {
        return internalCommand.isEnabled();
    }

    public void setEnabled(boolean value) {
        internalCommand.setEnabled(value);
    }

    public boolean isGeneratePostBack() {
        return internalCommand.isGeneratePostBack();
    }

    public void setGeneratePostBack(boolean value) {
        internalCommand.setGeneratePostBack(value);
    }

    public int getID() {
        return internalCommand.getID();
    }

    public int getImageIndex() {
        return internalCommand.getImageIndexValue();
    }

    public void setImageIndex(int value) {
        internalCommand.setImageIndexValue(value);
    }

    public String getImageName() {
        return internalCommand.getImageName();
    }

    public void setImageName(String value) {
        internalCommand.setImageName(value);
    }

    public boolean isPredefined() {
        return internalCommand.canDelete();
    }

    public boolean isReserved() {
        return internalCommand.canModify();
    }

    public String getScript() {
        return internalCommand.getScript();
    }

    public void setScript(String value) {
        internalCommand.setScript(value);
    }

    public int getSelectedItemIndex() {
        return internalCommand.getSelectedItemIndex();
    }

    public void setSelectedItemIndex(int value) {
        internalCommand.setSelectedItemIndex(value);
    }

    public EnumSet<CommandStyles> getStyle() {
        // The internal style is an int bitmask that toEnumSet expands, e.g. 6 becomes {GROUP,
        // HEAD}; a mask of 0 becomes {NONE}.
        return (EnumSet<CommandStyles>)CommandStyles.Resolver.toEnumSet(internalCommand.getStyle());
    }

    public void setStyle(EnumSet<CommandStyles> value) {
        // A null set is refused, but an empty set is accepted and becomes bitmask 0, so a later
        // getStyle reports {NONE}.
        if (value == null) {
            throw new IllegalArgumentException();
        }
        // toBitmask ORs the members' values, e.g. {TWO_STATE, HEAD} gives 1 | 4 = 5.
        internalCommand.setStyle(CommandStyles.toBitmask(value));
    }

    public SubCommandCollection getSubCommands() {
        // The internal command returns, or first creates, its sub-command collection, and
        // SubCommandCollection's resolver converts it to the API type.
        return (SubCommandCollection)SubCommandCollection.Resolver.getAPIObject(internalCommand.getOrCreateSubCommands());
    }

    public String getText() {
        return internalCommand.getTextValue();
    }

    public void setText(String value) {
        internalCommand.updateText(value);
    }

    public boolean isVisible() {
        return internalCommand.isVisible();
    }

    public void setVisible(boolean value) {
        internalCommand.setVisible(value);
    }

    /**
     * Reset calls are forwarded unchanged; the value a property falls back to is decided by the
     * internal command.
     */
    public void resetAjaxResourcesType() {
        internalCommand.resetAjaxResourcesType();
    }

    public void resetAlternateText() {
        internalCommand.resetAlternateText();
    }

    public void resetControlTypeName() {
        internalCommand.resetControlTypeName();
    }

    public void resetGeneratePostBack() {
        internalCommand.resetGeneratePostBack();
    }

    public void resetImageIndex() {
        internalCommand.resetImageIndex();
    }

    public void resetImageName() {
        internalCommand.resetImageName();
    }

    public void resetScript() {
        internalCommand.resetScript();
    }

    public void resetStyle() {
        internalCommand.resetStyle();
    }

    public void resetText() {
        internalCommand.resetText();
    }

    /**
     * Assigned only by the linking constructor and read by every accessor, so each call acts on
     * this one internal command.
     */
    protected com.belnevo.server.internal.Command internalCommand = null;

    static {
        // Runs once when Command is initialized, registering the pair before any instance or
        // resolver is used through this class.
        Resolver.init();
    }

    /**
     * Links both ways: the wrapper keeps the internal command and stores itself in its mApiObject,
     * which Resolver.getAPIObject later returns. A null argument throws NullPointerException at
     * that write, and wrapping an already-wrapped command replaces its stored wrapper with this
     * one.
     */
    public  Command(com.belnevo.server.internal.Command command)  {
        internalCommand = command;
        internalCommand.mApiObject = this;
    }

    public String toString() {
        return internalCommand.ToString();
    }

    public boolean equals(Object obj)  {
        // Equality is decided by the internal objects, so two wrappers around equal internal
        // commands compare equal; null or a non-Command gives false.
        Command command = obj instanceof Command ? (Command)obj : null;
        if (command == null)  {
            return false;
        }
        return internalCommand.Equals(command.internalCommand);
    }

    /**
     * The static methods convert between wrapper and internal command, and the instance methods
     * adapt them to the ObjectResolver interface.
     */
    public static class Resolver implements ObjectResolver {
        private static ObjectResolver cachedResolver = null;

        public static void init() {
            ApiTypeRegistry.register(Command. class, com.belnevo.server.internal.Command. class);
        }

        /**
         * Unwraps a Command to its internal command; null maps to null and any other type throws
         * IllegalArgumentException.
         */
        public static Object getNETObject(Object obj) {
            if (obj == null) return null;
            if (obj instanceof Command) return ((Command)obj).internalCommand;
            throw new IllegalArgumentException();
        }

        /**
         * Returns the wrapper already linked to an internal command when there is one, otherwise
         * creates a new wrapper, which links itself. Null maps to null, and other types throw
         * IllegalArgumentException.
         */
        public static Object getAPIObject(Object obj) {
            if (obj == null) return null;
            if (obj instanceof com.belnevo.server.internal.Command && ((com.belnevo.server.internal.Command)obj).mApiObject != null)
                 return ((com.belnevo.server.internal.Command) obj).mApiObject;
            if (obj instanceof com.belnevo.server.internal.Command) return new Command((com.belnevo.server.internal.Command) obj);
            throw new IllegalArgumentException();
        }

        public Object getNetObject(Object apiObject)  {
            return Command.Resolver.getNETObject(apiObject);
        }

        public Object getApiObject(Object netObject)  {
            return Command.Resolver.getAPIObject(netObject);
        }

        /**
         * Creates one shared instance on the first call and returns it on later calls;
         * CommandCollection passes it along when converting enumerator elements.
         */
        public static ObjectResolver getResolver() {
            if (Command.Resolver.cachedResolver == null) {
                Command.Resolver.cachedResolver =
                new Resolver();
            }
            return Command.Resolver.cachedResolver;
        }

    }

}
