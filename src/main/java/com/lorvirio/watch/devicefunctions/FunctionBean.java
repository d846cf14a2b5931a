/*
 * Plain data holder for one function tile: a type key, a drawable resource id and a display name,
 * filled either through the constructor or through the setters.
 */
package com.lorvirio.watch.devicefunctions;

public class FunctionBean {
    /**
     * Holds one of the FunctionConfig string keys and is what callers compare to tell tiles apart.
     */
    private String functionType;
    /**
     * Drawable resource id. It stays 0 when the no-argument constructor is used and no icon is
     * set.
     */
    private int funIcon;
    private String funName;

    /**
     * Leaves both strings null and the icon 0. DeviceFunctionAdapter uses this form and then calls
     * each setter.
     */
    public FunctionBean() {
    }

    public FunctionBean(String functionType, int funIcon, String funName) {
        this.functionType = functionType;
        this.funIcon = funIcon;
        this.funName = funName;
    }

    public String getFunctionType() {
        return functionType;
    }

    public void setFunctionType(String functionType) {
        this.functionType = functionType;
    }

    public int getFunIcon() {
        return funIcon;
    }

    public void setFunIcon(int funIcon) {
        this.funIcon = funIcon;
    }

    public String getFunName() {
        return funName;
    }

    public void setFunName(String funName) {
        this.funName = funName;
    }

    @Override
    public String toString() {
        return "FunctionBean{" +
                "functionType='" + functionType + '\'' +
                ", funIcon=" + funIcon +
                ", funName='" + funName + '\'' +
                '}';
    }
}
