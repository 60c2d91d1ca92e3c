package com.belnevo.server.internal;

import com.belnevo.server.internal.Assemblies.BelneVo_WebForms_Base_8;
import com.belnevo.server.internal.Internal.Vector.IBindingConverter;
import com.belnevo.server.internal.Internal.Vector.IXamlObject;
import com.belnevo.sfxnet.System.Collections.Generic.IEnumerable;
import com.belnevo.sfxnet.System.Collections.Generic.IEnumerator;
import com.belnevo.sfxnet.System.Collections.Generic.List;
import com.belnevo.sfxnet.System.Reflection.Assembly;
import com.belnevo.sfxnet.internal.BindingException;

/**
 * The object that implements bindings.
 *
 */
public final class DataBinding extends com.belnevo.sfxnet.System.Object {

    public static class BindingTarget extends com.belnevo.sfxnet.System.Object {

        private IBindingConverter converter = null;
        private com.belnevo.sfxnet.System.Object converterParameter = null;
        private String propertyName = null;
        private IXamlObject target = null;

        public BindingTarget(IXamlObject target, String property, IBindingConverter converter, com.belnevo.sfxnet.System.Object parameter) {
            this.target = target;
            this.propertyName = property;
            this.converter = converter;
            this.converterParameter = parameter;
        }

        /**
         * The converter, if present, receives the raw value together with converterParameter, and
         * its result is what gets assigned.
         */
        public void updateTarget(com.belnevo.sfxnet.System.Object value) {
            if (this.converter != null) {
                value = this.converter.convert(value, this.converterParameter);
            }

            // try to set property
            if (!this.target.setObjectProperty(this.propertyName, value)) {
                boolean result = false;
                com.belnevo.sfxnet.System.Object content = this.target.getContent();
                // Content that is not an IXamlObject counts as no content.
                IXamlObject xamlContent = (content instanceof IXamlObject) ? (IXamlObject)content : null;
                // skip if there is no content
                if (xamlContent != null) {
                    // As a fallback, the content sets the property on behalf of the target.
                    result = xamlContent.setProperty((com.belnevo.sfxnet.System.Object) this.target, this.propertyName, value);
                }
                // BindingException is raised only when neither the target nor its content accepted
                // the property.
                if (!result) {
                    throw new BindingException();
                }
            }
        }

        @Override
        public com.belnevo.sfxnet.System.Object _shallowCopyFrom(com.belnevo.sfxnet.System.Object other) {
            super._shallowCopyFrom((BindingTarget)other);

            this.converter = ((BindingTarget)other).converter;
            this.converterParameter = ((BindingTarget)other).converterParameter;
            this.propertyName = ((BindingTarget)other).propertyName;
            this.target = ((BindingTarget)other).target;

            return this;
        }

        /**
         * Gets the assembly to which the instance belongs.
         * 
         * @return The assembly to which the instance belongs.
         */
        public static Assembly GetAssembly() {
            return new BelneVo_WebForms_Base_8();
        }

    } // class BindingTarget

    private String m_name = null;
    private List<BindingTarget> bindings = null;

    // binding data source
    private com.belnevo.sfxnet.System.Object value = null;

    /**
     * Initializes a new instance of the DataBinding class.
     */
    public DataBinding() {
        this.bindings = new List<BindingTarget>();
    }

    /**
     * Gets or sets the binding name.
     *
     * <value>The binding name.</value>
     */
    public String getName() {
        return this.m_name;
    }

    public void setName(String value) {
        this.m_name = value;
    }

    /**
     * Gets or sets the value of the source property.
     *
     * <value>The value of the source property.</value>
     */
    public com.belnevo.sfxnet.System.Object getValue() {
        return this.value;
    }

    /**
     * The value is stored before any target is updated. If a target throws, the value is already
     * stored and later targets in the list keep their old state.
     */
    public void setValue(com.belnevo.sfxnet.System.Object value) {
        this.value = value;

        // pass the value on to every bound target
        IEnumerator enumerator = ((IEnumerable) this.bindings).getEnumerator();
        while (enumerator.moveNext()) {
            ((BindingTarget) enumerator.getCurrent()).updateTarget(value);
        }
    }

    public void addBinding(IXamlObject target, String property, IBindingConverter converter, com.belnevo.sfxnet.System.Object parameter) {
        // Duplicate registrations are allowed, and each one is updated separately. Adding a
        // binding does not push the current value to it.
        this.bindings.add(new BindingTarget(target, property, converter, parameter));
    }

    @Override
    public com.belnevo.sfxnet.System.Object _shallowCopyFrom(com.belnevo.sfxnet.System.Object other) {
        super._shallowCopyFrom((DataBinding)other);

        this.m_name = ((DataBinding)other).m_name;
        // The copy shares the binding list, so addBinding on either instance affects both.
        this.bindings = ((DataBinding)other).bindings;
        this.value = ((DataBinding)other).value;

        return this;
    }

    /**
     * Gets the assembly to which the instance belongs.
     * 
     * @return The assembly to which the instance belongs.
     */
    public static Assembly GetAssembly() {
        return new BelneVo_WebForms_Base_8();
    }
}
