/*
 * Wraps an EditText in a layout with a read-only TextView, an error message and an input note. It
 * drives them through four modes, which decide which views are visible, which underline background
 * is used and which icon is drawn. The constructor inflates and binds the child views, lets Barber
 * apply XML attributes, falls back to DEFAULT when no start mode was given, draws the icon and
 * wires the focus and text observers. Validation goes out through a Validator and comes back
 * through its observable: true calls setAsValid and false calls setError.
 */
package com.syranor.app.ui.widgets;

import android.content.Context;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.text.Editable;
import android.text.InputType;
import android.util.AttributeSet;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.syranor.app.R;
import com.syranor.app.data.Validator;
import com.syranor.app.observable.FocusChangeObservable;
import com.syranor.app.observable.TextWatcherObservable;

import io.sweers.barber.Barber;

import org.apache.commons.lang.StringUtils;

import rx.Observable;
import rx.Subscriber;
import rx.Subscription;

import timber.log.Timber;

/**
 * A view that allows all the edit text logic to be placed in one place instead of having to
 * type in each edit with the same logic.
 */
public class ErrorEditText extends RelativeLayout {

    /**
     * Attribute values recognised by setInputType and setImeOptions; strings from XML are matched
     * against these exactly.
     */
    private static final String EMAIL = "textEmailAddress";
    private static final String PASSWORD = "textPassword";

    private static final String IME_ACTION_GO = "actionGo";
    private static final String IME_ACTION_UNSPECIFIED = "actionUnspecified";
    private static final String IME_ACTION_NONE = "actionNone";
    private static final String IME_ACTION_SEARCH = "actionSearch";
    private static final String IME_ACTION_SEND = "actionSend";
    private static final String IME_ACTION_NEXT = "actionNext";
    private static final String IME_ACTION_DONE = "actionDone";
    private static final String IME_ACTION_PREVIOUS = "actionPrevious";
    private static final String IME_FLAG_NO_FULL_SCREEN = "flagNoFullscreen";
    private static final String IME_FLAG_NAVIGATE_PREVIOUS = "flagNavigatePrevious";
    private static final String IME_FLAG_NAVIGATE_NEXT = "flagNavigateNext";
    private static final String IME_FLAG_NO_EXTRACT_UI = "flagNoExtractUi";
    private static final String IME_FLAG_NO_ACCESSORY_ACTION = "flagNoAccessoryAction";
    private static final String IME_FLAG_NO_ENTER_ACTION = "flagNoEnterAction";
    private static final String IME_FLAG_FORCE_ASCII = "flagForceAscii";

    /**
     * An enum to keep track of the mode of this edit text.
     */
    public enum Mode {
        /**
         * DEFAULT shows the input note on focus and validates on focus loss; ERROR and VALID
         * revalidate on each text change; READ_ONLY swaps the EditText for readOnlyText.
         */
        DEFAULT,
        ERROR,
        VALID,
        READ_ONLY
    }

    @InjectView(R.id.eet_text)
    protected EditText text;

    @InjectView(R.id.eet_read_only_text)
    protected TextView readOnlyText;

    @InjectView(R.id.eet_error_message)
    protected TextView errorText;

    @InjectView(R.id.eet_input_note)
    protected TextView inputNote;

    /**
     * Set by setError and cleared on the next text change; while it is set, validate(String) skips
     * the validator, so losing focus does not overwrite an error set from outside.
     */
    private boolean isLockedUntilTextChanged = false;
    private Validator validator;
    private Subscription textWatcherSubscription;
    private Observable<String> textWatcherObservable;

    /**
     * Null until the constructor or a styled start mode sets it; setIcon switches on it and needs
     * it non-null.
     */
    protected Mode currentMode;
    protected Drawable iconDefault;
    protected Drawable iconError;
    protected Drawable iconValid;

    /**
     * Constructor for an error edit text. This instantiates the underlying
     * views and assigns the focus and text change observers to the editText
     *
     * @param context      the context of the calling activity
     * @param attrs        the attribute set containing the attributes listed in attrs.xml
     * @param defStyleAttr the default style to apply to this view.
     */
    public ErrorEditText(final Context context, final AttributeSet attrs, final int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        createViews(context);

        // Runs the generated barbershop, which may call setStartMode, setInputType and the other
        // setters and may fill the icon fields from XML.
        Barber.style(this, attrs, R.styleable.ErrorViews, defStyleAttr, 0);

        // No start mode was styled, so fall back to the default mode
        if (currentMode == null) {
            setAsDefault(false);
        }

        // Drawn after styling so that XML icons show even when no start mode redrew them; by this
        // point currentMode is set.
        setIcon();
        setFocusChangeObserver();
        setTextChangedObserver();
    }

    /**
     * Constructor for an error edit text with no additional view attributes.
     *
     * @param context the context of the calling activity
     */
    public ErrorEditText(final Context context) {
        this(context, null);
    }

    /**
     * Constructor for this view with a set of attributes. Refer to attrs for
     * a list of valid attributes.
     *
     * @param context the context of the calling activity
     * @param attrs   the attributes set for this view. Refer to attrs.xml for valid attributes
     */
    public ErrorEditText(final Context context, final AttributeSet attrs) {
        this(context, attrs, 0);
    }

    private void createViews(final Context context) {
        inflate(context, R.layout.widget_error_edit_text, this);
        ButterKnife.inject(this);
    }

    /**
     * Sets the icon depending on the current mode.
     */
    protected void setIcon() {
        // Falls back to iconDefault when the mode's own icon is missing: ERROR with no iconError
        // draws iconDefault, and READ_ONLY and DEFAULT draw iconDefault too.
        Drawable icon = iconDefault;
        switch (currentMode) {
            case ERROR:
                if (iconError != null) {
                    icon = iconError;
                }
                break;
            case VALID:
                if (iconValid != null) {
                    icon = iconValid;
                }
                break;
            default:
                break;
        }

        text.setCompoundDrawablesWithIntrinsicBounds(icon, null, null, null);
    }

    private void setFocusChangeObserver() {
        FocusChangeObservable.create(text).subscribe(new FocusChangeObservable.OnFocusChangeObserver() {
            @Override
            protected void onFocusGained() {
                // The note appears on focus only in DEFAULT; setAsErrorMode and setAsValid hide
                // it.
                if(currentMode == Mode.DEFAULT) {
                    displayInputNote();
                }
            }

            @Override
            protected void onFocusLost() {
                if(currentMode == Mode.DEFAULT) {
                    validate();
                }

                // Hidden on every focus loss, whatever the mode.
                inputNote.setVisibility(GONE);
            }
        });
    }

    private void setTextChangedObserver() {
        // The guard keeps a single subscription, so the observable returned by
        // getTextWatcherObservable is the one wired here.
        if (textWatcherSubscription == null) {
            textWatcherObservable = TextWatcherObservable.create(text);
            textWatcherSubscription
                    = textWatcherObservable.subscribe(new TextWatcherObservable.TextChangedObserver() {

                @Override
                protected void onTextChanged(String text) {
                    // Any edit clears the lock before validating, so an error from setError is
                    // rechecked on the first keystroke; in DEFAULT the text waits for focus loss,
                    // and in READ_ONLY it is never validated.
                    isLockedUntilTextChanged = false;
                    if (currentMode != Mode.DEFAULT && currentMode != Mode.READ_ONLY) {
                        // Here text is the emitted string, not the EditText field.
                        validate(text);
                    }
                }
            });
        }
    }

    public void validate() {
        validate(text.getText().toString());
    }

    private void validate(final String text) {
        // Does nothing without a validator or while locked; the verdict arrives through the
        // subscription made in setValidator, not as a return value.
        if (validator != null && !isLockedUntilTextChanged) {
            validator.validate(text);
        }
    }

    /**
     * The validator must be non-null; its observable drives the mode changes, and the error
     * message is read from it at the moment each false value arrives.
     */
    public void setValidator(final Validator validator) {
        this.validator = validator;
        validator.getValidationObserver().subscribe(new Subscriber<Boolean>() {
            @Override
            public void onCompleted() {
            }

            @Override
            public void onError(final Throwable e) {
            }

            @Override
            public void onNext(final Boolean isValid) {
                if (isValid) {
                    setAsValid();
                } else {
                    setError(ErrorEditText.this.validator.getErrorMessage());
                }
            }
        });
    }

    /**
     * Sets the default mode for this view depending on the
     * string passed in. Should only be default, valid, or read_only.
     *
     * @param unparsedMode the mode to put this view in
     * @throws RuntimeException with a message explaining to use default, valid, or read_only
     */
    public void setStartMode(final String unparsedMode) {
        try {
            // The string is upper-cased before lookup, so "read_only" maps to READ_ONLY. ERROR and
            // unknown names both end in IllegalArgumentException, which is caught and rethrown as
            // RuntimeException with the message below. A null string fails on toUpperCase instead.
            Mode mode = Mode.valueOf(unparsedMode.toUpperCase());
            switch (mode) {
                case ERROR:
                    throw new IllegalArgumentException();
                case VALID:
                    setAsValid();
                    break;
                case DEFAULT:
                    setAsDefault(false);
                    break;
                case READ_ONLY:
                    setAsReadOnly();
                    break;
                default:
            }
        } catch (IllegalArgumentException e) {
            String message = "start_mode must be default, valid, or read_only";
            Timber.e(message);
            throw new RuntimeException(message);
        }
    }

    public void setInputType(final String inputTypeString) {
        int inputType;
        // Only the email and password names change anything; other strings leave both input types
        // as they were. The read-only view gets the same type as the editable field.
        switch (inputTypeString) {
            case EMAIL:
                inputType = InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS;
                text.setInputType(inputType);
                readOnlyText.setInputType(inputType);
                break;
            case PASSWORD:
                inputType = InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD;
                text.setInputType(inputType);
                readOnlyText.setInputType(inputType);
                break;
            default:
                break;
        }
    }

    public void setImeOptions(final String imeOptionString) {
        // Each call sets a single option and replaces the previous one, so flags are not combined;
        // unrecognised strings fall through to IME_ACTION_UNSPECIFIED.
        switch (imeOptionString) {
            case IME_FLAG_NO_FULL_SCREEN:
                text.setImeOptions(EditorInfo.IME_FLAG_NO_FULLSCREEN);
                break;
            case IME_FLAG_NAVIGATE_PREVIOUS:
                text.setImeOptions(EditorInfo.IME_FLAG_NAVIGATE_PREVIOUS);
                break;
            case IME_FLAG_NAVIGATE_NEXT:
                text.setImeOptions(EditorInfo.IME_FLAG_NAVIGATE_NEXT);
                break;
            case IME_FLAG_NO_EXTRACT_UI:
                text.setImeOptions(EditorInfo.IME_FLAG_NO_EXTRACT_UI);
                break;
            case IME_FLAG_FORCE_ASCII:
                text.setImeOptions(EditorInfo.IME_FLAG_FORCE_ASCII);
                break;
            case IME_FLAG_NO_ACCESSORY_ACTION:
                text.setImeOptions(EditorInfo.IME_FLAG_NO_ACCESSORY_ACTION);
                break;
            case IME_FLAG_NO_ENTER_ACTION:
                text.setImeOptions(EditorInfo.IME_FLAG_NO_ENTER_ACTION);
                break;
            case IME_ACTION_GO:
                text.setImeOptions(EditorInfo.IME_ACTION_GO);
                break;
            case IME_ACTION_SEARCH:
                text.setImeOptions(EditorInfo.IME_ACTION_SEARCH);
                break;
            case IME_ACTION_SEND:
                text.setImeOptions(EditorInfo.IME_ACTION_SEND);
                break;
            case IME_ACTION_NEXT:
                text.setImeOptions(EditorInfo.IME_ACTION_NEXT);
                break;
            case IME_ACTION_DONE:
                text.setImeOptions(EditorInfo.IME_ACTION_DONE);
                break;
            case IME_ACTION_PREVIOUS:
                text.setImeOptions(EditorInfo.IME_ACTION_PREVIOUS);
                break;
            case IME_ACTION_NONE:
                text.setImeOptions(EditorInfo.IME_ACTION_NONE);
                break;
            case IME_ACTION_UNSPECIFIED:
            default:
                text.setImeOptions(EditorInfo.IME_ACTION_UNSPECIFIED);
                break;
        }
    }

    public void setHint(final String hint) {
        text.setHint(hint);
    }

    public CharSequence getHint() {
        return text.getHint();
    }

    @Override
    public void setFocusable(final boolean isFocusable) {
        // Focus, long click, selection, the click listener and the enabled state are forwarded to
        // the inner EditText rather than applied to this container.
        text.setFocusable(isFocusable);
    }

    public void setInputNote(final String potentialMessage) {
        inputNote.setText(potentialMessage);
    }

    public EditText getEditText() {
        return text;
    }

    @Override
    public void setLongClickable(final boolean isLongClickable) {
        text.setLongClickable(isLongClickable);
    }

    public void setText(final String text) {
        // Both views receive the text, so switching to READ_ONLY shows the same content.
        this.text.setText(text);
        readOnlyText.setText(text);
    }

    public void setText(final int textResource) {
        this.text.setText(textResource);
        readOnlyText.setText(textResource);
    }

    public Editable getText() {
        return text.getText();
    }

    public void setTypeface(final Typeface typeface) {
        text.setTypeface(typeface);
    }

    public void setError(final String errorMessage) {
        // Locks validation until the user edits, so a focus loss cannot at once replace this
        // message with the validator's own verdict.
        isLockedUntilTextChanged = true;
        errorText.setText(errorMessage);
        setAsErrorMode();
    }

    public void setError(final int errorMessageResource) {
        isLockedUntilTextChanged = true;
        errorText.setText(errorMessageResource);
        setAsErrorMode();
    }

    public String getError() {
        return errorText.getText().toString();
    }

    private void setAsErrorMode() {
        // Each setAs method acts only on a change of mode, so repeated calls do no work; a second
        // setError still updates the message text above.
        if (currentMode != Mode.ERROR) {
            errorText.setVisibility(VISIBLE);
            text.setVisibility(VISIBLE);
            readOnlyText.setVisibility(GONE);
            inputNote.setVisibility(GONE);
            text.setBackgroundResource(R.drawable.red_line_background);
            this.currentMode = Mode.ERROR;
            setIcon();
        }
    }

    public void setAsDefault() {
        setAsDefault(true);
    }

    /**
     * displayInputNote only takes effect when entering DEFAULT from another mode; the constructor
     * passes false, so the note stays hidden until focus.
     */
    public void setAsDefault(final boolean displayInputNote) {
        if (currentMode != Mode.DEFAULT) {
            errorText.setVisibility(GONE);
            text.setVisibility(VISIBLE);
            readOnlyText.setVisibility(GONE);
            currentMode = Mode.DEFAULT;
            text.setBackgroundResource(R.drawable.default_line_background);
            setIcon();

            if(displayInputNote) {
                displayInputNote();
            }
        }
    }

    public void setAsReadOnly() {
        // This mode hides the EditText and leaves its background and icon as they were.
        if (currentMode != Mode.READ_ONLY) {
            errorText.setVisibility(GONE);
            inputNote.setVisibility(GONE);
            text.setVisibility(GONE);
            readOnlyText.setVisibility(VISIBLE);
            currentMode = Mode.READ_ONLY;
        }
    }

    private void displayInputNote() {
        String inputText = inputNote.getText().toString();
        // Shows the note only when it has text; an empty note stays hidden.
        if (StringUtils.isNotEmpty(inputText)) {
            inputNote.setVisibility(VISIBLE);
        } else {
            inputNote.setVisibility(GONE);
        }
    }

    public void setAsValid() {
        if (currentMode != Mode.VALID) {
            errorText.setVisibility(GONE);
            inputNote.setVisibility(GONE);
            text.setVisibility(VISIBLE);
            readOnlyText.setVisibility(GONE);
            currentMode = Mode.VALID;
            text.setBackgroundResource(R.drawable.green_line_background);
            setIcon();
        }
    }

    public boolean isValid() {
        // In DEFAULT the field is validated first. The returned value reflects any mode change the
        // validator's subscriber makes before validate returns, and stays false when no validator
        // is set.
        if (currentMode == Mode.DEFAULT) {
            validate();
        }
        return currentMode == Mode.VALID;
    }

    @Override
    public void setSelected(final boolean isSelected) {
        text.setSelected(isSelected);
    }

    @Override
    public void setOnClickListener(final View.OnClickListener onClickListener) {
        text.setOnClickListener(onClickListener);
    }

    @Override
    public boolean isSelected() {
        return text.isSelected();
    }

    public Mode getMode() {
        return currentMode;
    }

    @Override
    public void setEnabled(final boolean isEnabled) {
        this.text.setEnabled(isEnabled);
    }

    @Override
    public boolean isEnabled() {
        return this.text.isEnabled();
    }

    /**
     * Return the observable that emits any time the text changes (a keystroke)
     * - giving you the entire text of the field in one shot (that contains
     *   everything as opposed to just the new character)
     *
     * @return The observable that is emitting any time the text changes
     */
    public Observable<String> getTextWatcherObservable() {
        // Created in the constructor, so it is non-null for any constructed view; each emission
        // carries the whole current text.
        return textWatcherObservable;
    }
}
