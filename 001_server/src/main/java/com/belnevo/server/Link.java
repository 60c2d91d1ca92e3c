/*
 * Wraps an internal link object as a public bean. Its event script strings, post-back URL, target,
 * URL and reload flag are read, written and reset by forwarding to internalLink. Construction
 * links the wrapper and internal object both ways through mApiObject, so Link.Resolver returns an
 * existing wrapper instead of building a second one. clone copies the internal object and then
 * passes the copy through the same resolver.
 */
package com.belnevo.server;

import com.belnevo.sfxnet.internal.ApiTypeRegistry;
import com.belnevo.sfxnet.internal.ObjectResolver;

public final class Link implements Cloneable  {

    public Link()  {
        // Creates a new internal link and hands it to the linking constructor, which registers
        // this wrapper on it.
        this(new com.belnevo.server.internal.Link());
    }

    public String getOnClick() {
        return internalLink.getOnClick();
    }

    public void setOnClick(String value) {
        internalLink.setOnClick(value);
    }

    public String getOnContextMenu() {
        return internalLink.getOnContextMenu();
    }

    public void setOnContextMenu(String value) {
        internalLink.setOnContextMenu(value);
    }

    public String getOnMouseDown() {
        return internalLink.getOnMouseDown();
    }

    public void setOnMouseDown(String value) {
        internalLink.setOnMouseDown(value);
    }

    public String getOnMouseOut() {
        return internalLink.getOnMouseOut();
    }

    public void setOnMouseOut(String value) {
        internalLink.setOnMouseOut(value);
    }

    public String getOnMouseOver() {
        return internalLink.getOnMouseOver();
    }

    public void setOnMouseOver(String value) {
        internalLink.setOnMouseOver(value);
    }

    public String getOnMouseUp() {
        return internalLink.getOnMouseUp();
    }

    public void setOnMouseUp(String value) {
        internalLink.setOnMouseUp(value);
    }

    public String getPostBackUrl() {
        return internalLink.getPostBackUrl();
    }

    public void setPostBackUrl(String value) {
        internalLink.setPostBackUrl(value);
    }

    public boolean isReload() {
        return internalLink.isReload();
    }

    public void setReload(boolean value) {
        internalLink.setReload(value);
    }

    public String getTarget() {
        return internalLink.getTarget();
    }

    public void setTarget(String value) {
        internalLink.setTarget(value);
    }

    public String getUrl() {
        return internalLink.getUrl();
    }

    public void setUrl(String value) {
        internalLink.setUrl(value);
    }

    public void resetFlags() {
        // Forwarded unchanged; which properties the flags cover is decided by the internal link.
        internalLink.resetFlags();
    }

    public void resetOnClick() {
        internalLink.resetOnClick();
    }

    public void resetOnContextMenu() {
        internalLink.resetOnContextMenu();
    }

    public void resetOnMouseDown() {
        internalLink.resetOnMouseDown();
    }

    public void resetOnMouseOut() {
        internalLink.resetOnMouseOut();
    }

    public void resetOnMouseOver() {
        internalLink.resetOnMouseOver();
    }

    public void resetOnMouseUp() {
        internalLink.resetOnMouseUp();
    }

    public void resetPostBackUrl() {
        internalLink.resetPostBackUrl();
    }

    public void resetReload() {
        internalLink.resetReload();
    }

    public void resetTarget() {
        internalLink.resetTarget();
    }

    public void resetUrl() {
        internalLink.resetUrl();
    }

    /**
     * Assigned only by the linking constructor; every accessor, reset method, toString, equals and
     * clone reads through it.
     */
    protected com.belnevo.server.internal.Link internalLink = null;

    static {
        // Registers the wrapper and internal class pair when Link is first initialized, before
        // resolver lookups through this class.
        Resolver.init();
    }

    /**
     * Stores the internal link and writes this wrapper into its mApiObject, which
     * Resolver.getAPIObject returns later. A null argument throws NullPointerException at that
     * write, and a second wrapper for the same internal link replaces the first as its stored
     * wrapper.
     */
    public  Link(com.belnevo.server.internal.Link link)  {
        internalLink = link;
        internalLink.mApiObject = this;
    }

    public String toString() {
        return internalLink.ToString();
    }

    public boolean equals(Object obj)  {
        // Equality is decided by the internal links, so distinct wrappers around equal internal
        // links compare equal; null or a non-Link gives false.
        Link link = obj instanceof Link ? (Link)obj : null;
        if (link == null)  {
            return false;
        }
        return internalLink.Equals(link.internalLink);
    }

    /**
     * The static methods convert between Link and its internal object, and the instance methods
     * adapt them to the ObjectResolver interface.
     */
    public static class Resolver implements ObjectResolver {
        private static ObjectResolver cachedResolver = null;

        public static void init() {
            ApiTypeRegistry.register(Link. class, com.belnevo.server.internal.Link. class);
        }

        /**
         * Null maps to null, a Link to its internal link, and any other type throws
         * IllegalArgumentException.
         */
        public static Object getNETObject(Object obj) {
            if (obj == null) return null;
            if (obj instanceof Link) return ((Link)obj).internalLink;
            throw new IllegalArgumentException();
        }

        /**
         * Returns the wrapper stored on the internal link if set, otherwise builds a new Link,
         * which links itself; other types throw IllegalArgumentException.
         */
        public static Object getAPIObject(Object obj) {
            if (obj == null) return null;
            if (obj instanceof com.belnevo.server.internal.Link && ((com.belnevo.server.internal.Link)obj).mApiObject != null)
                 return ((com.belnevo.server.internal.Link) obj).mApiObject;
            if (obj instanceof com.belnevo.server.internal.Link) return new Link((com.belnevo.server.internal.Link) obj);
            throw new IllegalArgumentException();
        }

        public Object getNetObject(Object apiObject)  {
            return Link.Resolver.getNETObject(apiObject);
        }

        public Object getApiObject(Object netObject)  {
            return Link.Resolver.getAPIObject(netObject);
        }

        /**
         * Creates one shared instance on the first call and returns that same instance afterwards.
         */
        public static ObjectResolver getResolver() {
            if (Link.Resolver.cachedResolver == null) {
                Link.Resolver.cachedResolver =
                new Resolver();
            }
            return Link.Resolver.cachedResolver;
        }

    }

    public Object clone() throws java.lang.CloneNotSupportedException {
        // Clones the internal link and converts the copy with Resolver.getAPIObject. That returns
        // the wrapper already stored in the copy's mApiObject if one is set, and otherwise wraps
        // the copy in a new Link. A result that is not an internal link throws ClassCastException
        // at the cast.
        Link result = (Link)Resolver.getAPIObject((com.belnevo.server.internal.Link) internalLink.Clone());
        return result;
    }

}
