/*
 * Generic non-empty check whose failure message the caller chooses through a string resource id,
 * so one rule serves both passwords and names.
 */
package com.syranor.app.ui.validator;

import android.content.res.Resources;

import com.syranor.app.data.Validator;

import org.apache.commons.lang.StringUtils;

public class EmptyFieldValidator extends Validator {

    private final Resources resources;
    private final int messageResource;

    public EmptyFieldValidator(Resources resources, int messageResource) {
        this.resources = resources;
        this.messageResource = messageResource;
    }

    @Override
    protected boolean onValidate(String inputText) {
        // Null and empty text fail; a single space passes.
        if (StringUtils.isEmpty(inputText)) {
            setErrorMessage(resources, messageResource);
            return false;
        }

        return true;
    }
}
