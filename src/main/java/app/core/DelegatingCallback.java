/*
 * Routes single-argument callbacks to one of many receivers: the id chosen at construction selects
 * a branch of invoke, which casts the stored receiver and the argument to the types that branch
 * expects. Several branches only launch a coroutine in the receiver's scope and return Unit at
 * once, so their effect happens later. The key branch turns a raw key press into either committed
 * text, with dead-key accents combined, or a mapped editing command, and its Boolean result
 * reports whether the event was consumed. Other branches move focus, look up display strings,
 * notify table observers, and start or end an interaction.
 */
package app.core;

import android.graphics.Rect;
import android.view.FocusFinder;
import android.view.KeyCharacterMap;
import android.view.KeyEvent;
import android.view.View;

import androidx.lifecycle.ViewModelKt;

import kotlin.Unit;
import androidx.collection.MutableObjectList;
import androidx.collection.MutableLongObjectMap;
import kotlin.collections.CollectionsKt;
import editing.Selection;
import editing.TextEditor;
import fields.FieldAccessor;
import focus.FocusEvent;
import focus.FocusUtils;
import format.ListField;
import format.ListSpec;
import format.Mapper;
import format.Marker;
import format.Predicate;
import format.Property;
import formatting.Formatter;
import foundation.InteractionNode;
import foundation.RemoveAction;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import geometry.Bounds;
import graphics.RectUtils;
import input.CommitTextCommand;
import input.TextFieldValue;
import interaction.Item;
import kotlin.jvm.internal.Ref.BooleanRef;
import intrinsics.FunctionReferenceBase;
import kotlin.jvm.internal.Intrinsics;
import key.KeyEventWrapper;
import key.KeyEvents;
import labeledit.LabelViewModel;
import labeledit.SaveLabelAction;
import logging.LogConfig;
import logging.LogLevel;
import logging.Logger;
import model.LabelItem;
import platform.FocusHost;
import platform.Format;
import coroutines.Builders;
import kotlinx.coroutines.CompletableJob;
import app.screen.PlayerViewModel;
import app.session.ProjectState;
import session.SetWeekStartAction;
import kotlin.text.StringsKt;
import text.TextRange;
import textinput.CommandAction;
import textinput.DeadKeyCombiner;
import textinput.InputState;
import textinput.KeyCommand;
import textinput.KeyHandler;
import timer.Timer;
import timer.TimerController;
import timer.UpdateNotesAction;
import androidx.room.invalidation.MultiInstanceTracker;
import tracking.TableObserver;

import java.time.DayOfWeek;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.locks.ReentrantLock;

/**
 * The id must match a branch of invoke; any id outside 0 to 17 falls to the default branch, which
 * expects a DayOfWeek argument and a ProjectState receiver.
 */
public final class DelegatingCallback extends FunctionReferenceBase implements Function1 {
    public final int id;

    /**
     * The first seven arguments go unchanged to FunctionReferenceBase, which holds the receiver
     * that invoke later casts; id is kept only to pick the branch.
     */
    public DelegatingCallback(int arity, Object receiver, Class owner, String name, String signature, int flags, int extraFlags, int id) {
        super(arity, receiver, owner, name, signature, flags, extraFlags);
        this.id = id;
    }

    @Override
    public final Object invoke(Object obj) {
        // A receiver or argument of the wrong type for the chosen id fails with ClassCastException
        // at the cast, before any work is done.
        switch (this.id) {
            case 0: {
                boolean enabled = (Boolean) obj;
                StateController controller = (StateController) this.receiver;
                controller.getClass();
                // launch returns at once; EnableAction runs later in the view model's scope, so
                // the value is applied asynchronously and stops with that scope.
                Builders.launch(ViewModelKt.getViewModelScope(controller), null, null, new EnableAction(controller, enabled, null), 3);
                return Unit.INSTANCE;
            }
            case 1: {
                boolean enabled = (Boolean) obj;
                StateController controller = (StateController) this.receiver;
                controller.getClass();
                Builders.launch(ViewModelKt.getViewModelScope(controller), null, null, new ToggleAction(controller, enabled, null), 3);
                return Unit.INSTANCE;
            }
            case 2: {
                KeyEvent event = ((KeyEventWrapper) obj).nativeEvent;
                KeyHandler keyHandler = (KeyHandler) this.receiver;
                Selection selection = keyHandler.selection;
                boolean editable = keyHandler.editable;
                CommitTextCommand command = null;
                // Only a key-down (action 0) whose character is not an ISO control character can
                // become committed text; every other event goes on to the command path below.
                if (event.getAction() == 0 && !Character.isISOControl(event.getUnicodeChar())) {
                    DeadKeyCombiner combiner = keyHandler.deadKeyCombiner;
                    combiner.getClass();
                    Integer num = event.getUnicodeChar();
                    // Android marks a dead key by setting the top bit of the value from
                    // getUnicodeChar; masking with MAX_VALUE keeps the accent itself, and nothing
                    // is committed for this press.
                    if ((Integer.MIN_VALUE & num.intValue()) != 0) {
                        // A dead key is only remembered to be combined with the next character
                        combiner.deadKeyCode = num.intValue() & Integer.MAX_VALUE;
                    } else {
                        // A stored accent is used up on the next printable press whether or not it
                        // combines: getDeadChar returns 0 when the pair has no combined form, and
                        // then only the plain character is committed. An accent then 'e' commits
                        // the combined letter; an accent then a letter with no combined form
                        // commits that letter alone.
                        Integer deadKey = combiner.deadKeyCode;
                        if (deadKey != null) {
                            combiner.deadKeyCode = null;
                            int deadChar = KeyCharacterMap.getDeadChar(deadKey.intValue(), num.intValue());
                            Integer valueOf = Integer.valueOf(deadChar);
                            if (deadChar == 0) {
                                valueOf = null;
                            }
                            if (valueOf != null) {
                                num = valueOf;
                            }
                        }
                        // appendCodePoint writes a character above the 16-bit range as a surrogate
                        // pair, so the committed string can hold two chars.
                        command = new CommitTextCommand(new StringBuilder().appendCodePoint(num.intValue()).toString(), 1);
                    }
                }
                if (command != null) {
                    // A printable press on a field that is not editable returns false, reporting
                    // the event as not consumed.
                    if (!editable) {
                        return Boolean.FALSE;
                    }
                    keyHandler.applyCommands(CollectionsKt.listOf(command));
                    selection.pending = null;
                    return Boolean.TRUE;
                } else if (KeyEvents.type(event) != 2) {
                    return Boolean.FALSE;
                } else {
                    KeyCommand keyCommand = keyHandler.keyMapping.map(event);
                    if (keyCommand == null) {
                        return Boolean.FALSE;
                    }
                    // Commands flagged as editing are refused when the field is not editable;
                    // other commands still run.
                    if (keyCommand.editing && !editable) {
                        return Boolean.FALSE;
                    }
                    // consumed starts true and is passed into CommandAction, which can reset it,
                    // so the return value reflects what the command decided.
                    BooleanRef consumed = new BooleanRef();
                    consumed.element = true;
                    CommandAction action = new CommandAction(keyCommand, keyHandler, consumed, 4);
                    TextFieldValue value = keyHandler.value;
                    // The command acts on a TextEditor built from the current value, offset
                    // mapping, layout and selection; its result is compared with the old value
                    // afterwards.
                    TextEditor editor = new TextEditor(value, keyHandler.offsetMapping, keyHandler.layoutState.layout(), selection);
                    action.invoke(editor);
                    // onValueChange is called only when the text or the selection differs, so a
                    // command that changes neither produces no update.
                    if (!TextRange.equalsRange(editor.selection, value.selection) || !Intrinsics.areEqual(editor.text, value.text)) {
                        keyHandler.onValueChange.invoke(TextFieldValue.copy(value, editor.text, editor.selection, 4));
                    }
                    // The input state is marked changed after every mapped command, even one that
                    // left the value as it was.
                    InputState inputState = keyHandler.inputState;
                    if (inputState != null) {
                        inputState.changed = true;
                    }
                    return Boolean.valueOf(consumed.element);
                }
            }
            case 3: {
                Function0 function0 = (Function0) obj;
                MutableObjectList pendingActions = ((FocusHost) this.receiver).pendingActions;
                // A function already queued is not added again, so the list holds each function at
                // most once.
                if (pendingActions.indexOf(function0) < 0) {
                    pendingActions.add(function0);
                }
                return Unit.INSTANCE;
            }
            case 4: {
                int direction = ((FocusEvent) obj).value;
                FocusHost focusHost = (FocusHost) this.receiver;
                focusHost.getClass();
                boolean moved = false;
                // Directions 7 and 8 skip the search and report false; every other direction must
                // map to an Android focus direction or an IllegalStateException is thrown.
                if (direction != 7 && direction != 8) {
                    Number androidDirection = FocusUtils.toAndroidDirection(direction);
                    if (androidDirection == null) {
                        throw new IllegalStateException("Invalid focus direction");
                    }
                    int intValue = androidDirection.intValue();
                    Bounds bounds = focusHost.focusedBounds();
                    Rect rect = bounds != null ? RectUtils.toRect(bounds) : null;
                    FocusFinder instance = FocusFinder.getInstance();
                    // When the focused item's bounds are known the search starts from that
                    // rectangle; otherwise it starts from the view that currently holds focus
                    // inside the host.
                    View nextFocus = rect == null ? instance.findNextFocus(focusHost, focusHost.findFocus(), intValue) : instance.findNextFocusFromRect(focusHost, rect, intValue);
                    if (nextFocus != null) {
                        moved = FocusUtils.requestFocus(nextFocus, intValue, rect);
                    }
                }
                return Boolean.valueOf(moved);
            }
            // The argument is the failure cause, and the job is completed exceptionally with it.
            case 5:
                ((CompletableJob) this.receiver).completeExceptionally((Throwable) obj);
                return Unit.INSTANCE;
            case 6:
                return (FieldAccessor) ((Mapper) this.receiver).map(obj);
            case 7: {
                Formatter formatter = (Formatter) this.receiver;
                Property property = formatter.property;
                Object value = property.accessor().get(obj);
                // The property is read twice, once for the message and once as the map key; a
                // value with no entry gives a descriptive message instead of null or an exception.
                String str = (String) ((Map) formatter.representations).get(property.accessor().get(obj));
                if (str == null) {
                    return "The value " + value + " of " + property.name() + " does not have a corresponding string representation";
                }
                return str;
            }
            case 8: {
                ListField listField = (ListField) this.receiver;
                ListSpec listSpec = listField.spec;
                int intValue2 = ((Number) listSpec.accessor.get(obj)).intValue();
                List list = listField.values;
                // The list is indexed from offset: with offset 1 a value of 1 maps to the first
                // string, while a value of 0 gives index -1, and getOrNull returns null for that
                // or any index past the end, which leads to the fallback message.
                String str2 = (String) CollectionsKt.getOrNull(list, intValue2 - listSpec.offset);
                if (str2 == null) {
                    return Format.build(Format.prefix("The value ", intValue2, " of "), listSpec.name, " does not have a corresponding string representation");
                }
                return str2;
            }
            case 9:
                return ((Mapper) this.receiver).table.get(obj);
            case 10:
                return ((Predicate) this.receiver).test(obj);
            case 11:
                ((Marker) this.receiver).getClass();
                // Any argument is accepted; the receiver is only checked for null before true is
                // returned.
                return Boolean.TRUE;
            case 12:
                return (Integer) ((Mapper) this.receiver).map(obj);
            // Same cast of the mapping result to Integer as the branch above.
            case 13:
                return (Integer) ((Mapper) this.receiver).map(obj);
            case 14: {
                Set set = (Set) obj;
                Intrinsics.checkNotNullParameter(set, "p0");
                MultiInstanceTracker multiInstanceTracker = (MultiInstanceTracker) this.receiver;
                ReentrantLock reentrantLock = multiInstanceTracker.lock;
                reentrantLock.lock();
                Iterable observers;
                try {
                    // The observers are copied to a new list while the lock is held and notified
                    // after it is released, so callbacks run without the lock and the loop never
                    // walks the live map.
                    observers = CollectionsKt.toList((Iterable) multiInstanceTracker.observers.values());
                } finally {
                    reentrantLock.unlock();
                }
                Iterator iterator = observers.iterator();
                while (iterator.hasNext()) {
                    ((TableObserver) iterator.next()).onInvalidated(set);
                }
                return Unit.INSTANCE;
            }
            case 15: {
                LabelItem label = (LabelItem) obj;
                // A null label fails here, before any coroutine is launched.
                Intrinsics.checkNotNullParameter(label, "p0");
                LabelViewModel labelViewModel = (LabelViewModel) this.receiver;
                labelViewModel.getClass();
                Builders.launch(ViewModelKt.getViewModelScope(labelViewModel), null, null, new SaveLabelAction(labelViewModel, label, null), 3);
                return Unit.INSTANCE;
            }
            case 16: {
                String str3 = (String) obj;
                Intrinsics.checkNotNullParameter(str3, "p0");
                PlayerViewModel playerViewModel = (PlayerViewModel) this.receiver;
                playerViewModel.getClass();
                Timer timer = playerViewModel.downloadManager;
                timer.getClass();
                // An empty string does nothing; trimming happens only after this check, so input
                // of only spaces is passed on as an empty note.
                if (str3.length() > 0) {
                    TimerController timerController = timer.controller;
                    String notes = StringsKt.trim(str3).toString();
                    Intrinsics.checkNotNullParameter(notes, "notes");
                    Logger logger = timerController.logger;
                    String tag = logger.getTag();
                    LogLevel verbose = LogLevel.Verbose;
                    // The message is logged only when the configured minimum level is Verbose or
                    // lower.
                    if (((LogConfig) logger.config).getMinLevel().compareTo(verbose) <= 0) {
                        logger.log(verbose, tag, "Updating the notes", (Throwable) null);
                    }
                    // The update runs in the controller's own scope, not in the view model's.
                    Builders.launch(timerController.scope, null, null, new UpdateNotesAction(timerController, notes, null), 3);
                }
                return Unit.INSTANCE;
            }
            case 17: {
                boolean booleanValue = (Boolean) obj;
                InteractionNode node = (InteractionNode) this.receiver;
                MutableLongObjectMap objectMap = node.interactions;
                // true starts an interaction; false removes the stored items, clears the map and
                // ends the interaction.
                if (booleanValue) {
                    node.startInteraction();
                } else {
                    // Removal coroutines are launched only when an interaction source is set; the
                    // map is cleared and the interaction ended either way.
                    if (node.interactionSource != null) {
                        Object[] slots = objectMap.values;
                        long[] metadata = objectMap.metadata;
                        int lastGroup = metadata.length - 2;
                        if (lastGroup >= 0) {
                            int group = 0;
                            // Walks the occupied slots of the map, eight metadata bytes per group
                            while (true) {
                                long word = metadata[group];
                                // When the mask test yields the full mask, the slots of this group
                                // are not scanned.
                                if ((((~word) << 7) & word & -9187201950435737472L) != -9187201950435737472L) {
                                    // The last group scans seven slots and each earlier group
                                    // eight: below lastGroup, ~(group - lastGroup) is non-negative
                                    // and the shift gives 0, while at lastGroup it is -1 and gives
                                    // 1. With a metadata array of length 3, lastGroup is 1, so
                                    // group 0 covers slot indices 0 to 7 and group 1 covers 8 to
                                    // 14.
                                    int slotCount = 8 - ((~(group - lastGroup)) >>> 31);
                                    for (int slot = 0; slot < slotCount; slot++) {
                                        // A slot holds an item when its low metadata byte is below
                                        // 128; the shift by 8 then brings the next slot's byte
                                        // down.
                                        if ((255 & word) < 128) {
                                            Item item = (Item) slots[(group << 3) + slot];
                                            Builders.launch(node.coroutineScope(), null, null, new RemoveAction(node, item, null), 3);
                                        }
                                        word >>= 8;
                                    }
                                    // Breaking here ends the walk after the shorter last group.
                                    if (slotCount != 8) {
                                        break;
                                    }
                                }
                                if (group == lastGroup) {
                                    break;
                                }
                                group++;
                            }
                        }
                    }
                    // The map is cleared only after the removals are launched, and each
                    // RemoveAction was already given its item.
                    objectMap.clear();
                    node.endInteraction();
                }
                return Unit.INSTANCE;
            }
            default: {
                DayOfWeek dayOfWeek = (DayOfWeek) obj;
                // A null day fails here, before SetWeekStartAction is launched.
                Intrinsics.checkNotNullParameter(dayOfWeek, "p0");
                ProjectState projectState = (ProjectState) this.receiver;
                projectState.getClass();
                Builders.launch(ViewModelKt.getViewModelScope(projectState), null, null, new SetWeekStartAction(projectState, dayOfWeek, null), 3);
                return Unit.INSTANCE;
            }
        }
    }
}
