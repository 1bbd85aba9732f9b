/*
 * A collection of static helpers that do not depend on one another, grouped roughly by area. The
 * media helpers check Vorbis and MP4 headers, read Vorbis comments, build Opus codec headers, time
 * Opus packets and pick an MP4 MIME type. The geometry helpers handle two floats packed into one
 * long, pointer positions projected onto a drag axis, and a few small numeric routines. The
 * Compose-side helpers fill in text style defaults, copy a layout node's semantics into an
 * autofill ViewStructure, and host a player view through playerView and then playerViewHost. The
 * remaining coroutine helpers wrap or intercept continuations. No method reads or writes the
 * class's two static fields.
 */
package unnamed;

import android.app.Activity;
import android.os.Build;
import android.text.SpannableStringBuilder;
import android.view.View;
import android.view.ViewStructure;
import android.view.autofill.AutofillId;

import j$.util.Objects;

import java.io.Serializable;
import java.lang.reflect.Method;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.charset.StandardCharsets;
import java.util.AbstractList;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

public abstract class MediaLibraryUtils {
    public static boolean initialized;
    public static Method cachedMethod;

    /**
     * Accepts only 0..255, because shifting right by 8 must leave zero, so any negative value
     * fails the check. For example, 200 passes and becomes the signed byte -56, while 256 and -1
     * both throw with the value in the message.
     */
    public static byte checkedToByte(long value) {
        KeyEventUtils.checkArgument(value >> 8 == 0L, "out of range: %s", value);
        return (byte) (int) value;
    }

    /**
     * The block is either given its own continuation through DirectInvoker.create, or wrapped in a
     * continuation that runs with no dispatch when the completion's context is the empty one. In
     * any other case it is wrapped in one that carries that context. The getClass call serves only
     * to fail fast on a null block.
     */
    public static SuspendFrame wrap(SuspendFrame receiver, SuspendFrame completion, SuspendFunction2 block) {
        block.getClass();
        if (block instanceof DirectInvoker) {
            return ((DirectInvoker) block).create(completion, receiver);
        }
        Scheme context = completion.getContext();
        if (context == DefaultPolicy.EMPTY) {
            return new UndispatchedContinuation(completion, receiver, block);
        }
        return new DispatchedContinuation(completion, context, block, receiver);
    }

    /**
     * Works on positive inputs. An estimate built from the float's bit pattern is refined by two
     * Newton steps for x³ = v, each computing x − (x − v/x²)/3. For v = 27 the steps pull the
     * estimate toward 3.
     */
    public static final float cubeRoot(float value) {
        // Bit-level initial estimate followed by two Newton iterations
        float guess = Float.intBitsToFloat((int) ((Float.floatToRawIntBits(value) & 0x1ffffffffL) / 3L) + 709952852);
        float refined = guess - (guess - value / (guess * guess)) * 0.33333334F;
        return refined - (refined - value / (refined * refined)) * 0.33333334F;
    }

    /**
     * The long holds two floats, x in the high 32 bits and y in the low 32 bits. Each is halved
     * and packed back in the same order, so (3.0, 1.0) becomes (1.5, 0.5). The low word is masked
     * so that a negative y does not overwrite x's bits during the OR.
     */
    public static final long halveFloatPair(long packed) {
        float xOut = Float.intBitsToFloat((int) (packed >> 32)) / 2.0F;
        float yOut = Float.intBitsToFloat((int) (packed & 0xffffffffL)) / 2.0F;
        long xBits = Float.floatToRawIntBits(xOut);
        return Float.floatToRawIntBits(yOut) & 0xffffffffL | xBits << 32;
    }

    /**
     * A video track settles the answer at once. If there is none, any audio track makes the result
     * audio/mp4, even when image tracks are present. With no audio, the last HEIC or AVIF image
     * track decides the image type. Other image types, or no tracks at all, give application/mp4.
     */
    public static String inferMp4MimeType(ArrayList tracks) {
        boolean hasAudio = false;
        String imageMimeType = null;
        int size = tracks.size();
        for (int i = 0; i < size; i++) {
            String sampleMimeType = ((TrackEntry) tracks.get(i)).track.format.sampleMimeType;
            if (MimeTypeUtils.isVideo(sampleMimeType)) {
                return "video/mp4";
            }
            if (MimeTypeUtils.isAudio(sampleMimeType)) {
                hasAudio = true;
            } else if (MimeTypeUtils.isImage(sampleMimeType)) {
                if (Objects.equals(sampleMimeType, "image/heic")) {
                    imageMimeType = "image/heif";
                } else if (Objects.equals(sampleMimeType, "image/avif")) {
                    imageMimeType = "image/avif";
                }
            }
        }
        return hasAudio ? "audio/mp4" : imageMimeType != null ? imageMimeType : "application/mp4";
    }

    /**
     * The low two TOC bits give the frame count: code 0 means one frame, codes 1 and 2 mean two,
     * and code 3 takes the count from the low six bits of the next byte. The upper five bits
     * select a configuration whose per-frame duration, in microseconds, is multiplied by that
     * count. Example: TOC 0xFC gives code 0, so one frame, and config 31, so 2500 << 3 = 20000.
     */
    public static long getOpusPacketDuration(byte toc, byte nextByte) {
        int tocValue = toc & 0xff;
        int frameCountCode = toc & 3;
        int frameCount;
        if (frameCountCode != 0) {
            frameCount = 2;
            if (frameCountCode != 1 && frameCountCode != 2) {
                frameCount = nextByte & 0x3f;
            }
        } else {
            frameCount = 1;
        }
        int config = tocValue >> 3;
        int configLow = config & 3;
        // Configs 16 and above use 2500 shifted by their low two bits, giving 2500 to 20000.
        // Configs 12 to 15 use 10000 or 20000, depending on the lowest bit. Below 12, low bits of
        // 3 give 60000 and the others give 10000, 20000 or 40000.
        return (long) frameCount * (config >= 16 ? 2500 << configLow : config >= 12 ? 10000 << (config & 1) : configLow == 3 ? 60000 : 10000 << configLow);
    }

    /**
     * Counts how many shifts empty a positive value, so 5 (binary 101) gives 3. Zero or a negative
     * value skips the loop and returns 0.
     */
    public static int bitLength(int value) {
        int bits = 0;
        while (value > 0) {
            bits++;
            value >>>= 1;
        }
        return bits;
    }

    /**
     * For a ResumableContinuation, the intercepted continuation is built once and cached in its
     * intercepted field, so later calls return the same object. When the context holds no
     * interceptor, the cached value is the continuation itself. Any other frame is returned
     * unchanged.
     */
    public static SuspendFrame getOrCreateStateHolder(SuspendFrame frame) {
        frame.getClass();
        ResumableContinuation resumableContinuation;
        if (frame instanceof ResumableContinuation) {
            resumableContinuation = (ResumableContinuation) frame;
        } else {
            resumableContinuation = null;
        }
        if (resumableContinuation != null) {
            frame = resumableContinuation.intercepted;
            if (frame == null) {
                Interceptor interceptor = (Interceptor) resumableContinuation.getContext().get(Keys.interceptorKey);
                SuspendFrame interceptedContinuation;
                if (interceptor != null) {
                    interceptedContinuation = new InterceptedContinuation(interceptor, resumableContinuation);
                } else {
                    interceptedContinuation = resumableContinuation;
                }
                resumableContinuation.intercepted = interceptedContinuation;
                return interceptedContinuation;
            }
        }
        return frame;
    }

    /**
     * Only checks that the key is present; whatever value it holds is ignored.
     */
    public static final boolean hasFlag(SemanticsNode node) {
        SemanticsConfiguration configuration = node.getConfig();
        SemanticsPropertyKey key = SemanticsProperties.markerFlag;
        return configuration.props.contains(key);
    }

    /**
     * A node counts only while it is attached, meaning it has an owner. It then qualifies if it
     * has no attached parent or if its layout delegate reports it as placed.
     */
    public static final boolean isSemanticsBoundary(LayoutNode node) {
        if (node.owner != null) {
            LayoutNode parent = node.getParent();
            if ((parent != null ? parent.owner : null) == null || node.layoutDelegate.placed) {
                return true;
            }
        }
        return false;
    }

    /**
     * A fraction of 0 gives start and 1 gives stop, so lerp(10, 20, 0.25) = 12.5. Values outside
     * 0..1 extrapolate rather than clamp.
     */
    public static final float lerp(float start, float stop, float fraction) {
        return fraction * stop + (1.0F - fraction) * start;
    }

    /**
     * Values that are already NonSerializableValue or SerializableHolder come back as they are, so
     * wrapping twice is avoided. Other Serializable values are put in a SerializableHolder, and
     * everything else is put in a NonSerializableValue.
     */
    public static SerializableValue ensureSerializable(SerializableValue value) {
        if (!(value instanceof NonSerializableValue)) {
            if (value instanceof SerializableHolder) {
                return value;
            }
            if (value instanceof Serializable) {
                return new SerializableHolder(value);
            }
            return new NonSerializableValue(value);
        }
        return value;
    }

    /**
     * The walk runs only when the aggregate kinds of the child chain include the requested type.
     * It moves down child links and returns the first node whose own kinds match. It stops with
     * null at the first node carrying kind bit 2, or at the end of the chain.
     */
    public static final NodeLink findModifierNode(ModifierNode modifierNode, int type) {
        NodeLink child = ((NodeLink) modifierNode).node.child;
        if (child != null && (child.aggregateKinds & type) != 0) {
            for (; child != null; child = child.child) {
                int kinds = child.kinds;
                if ((kinds & 2) != 0) {
                    return null;
                }
                if ((kinds & type) != 0) {
                    return child;
                }
            }
            return null;
        }
        return null;
    }

    /**
     * Two passes over the node's semantics are made: first its own collapsed properties, then a
     * merged set for the text and the disabled flag. What they collect sets the structure's id,
     * autofill type, value, hints, bounds, checked state, sensitivity, visibility, text and class
     * name. Properties not found leave their defaults, and sensitive data starts out true.
     */
    public static final void populateAutofillStructure(ViewStructure structure, LayoutNode node, AutofillId id, String packageNameForSemantics, LayoutInfo coordinatesInfo) {
        SemanticsPropertyKey contentDescriptionKey = SemanticsProperties.contentDescription;
        SemanticsPropertyKey textLayoutKey = ActionsKeys.textLayout;
        SemanticsConfiguration semanticsConfiguration = node.getCollapsedSemantics();
        boolean sensitive;
        int editable;
        AutofillContentType contentType;
        Boolean selected;
        SemanticRole role;
        int password;
        Number maxTextLength;
        Object credentialRequest;
        ContentDataType dataType;
        ToggleState toggleState;
        AnnotatedText editableText;
        AutofillData autofillData;
        if (semanticsConfiguration != null) {
            ViewMap props = semanticsConfiguration.props;
            Object[] keys = props.keys;
            Object[] values = props.values;
            long[] metadata = props.metadata;
            // The map's metadata is read as one control word per group of eight slots. The scan
            // stops at the word at index length − 2.
            int last = metadata.length - 2;
            if (last >= 0) {
                sensitive = true;
                int groupIndex = 0;
                dataType = null;
                editable = 0;
                toggleState = null;
                editableText = null;
                autofillData = null;
                contentType = null;
                selected = null;
                role = null;
                password = 0;
                maxTextLength = null;
                credentialRequest = null;
                // Walks the occupied slots of the hash map's control bytes
                while (true) {
                    long entry = metadata[groupIndex];
                    // This skips groups in which every control byte marks a free slot, whether
                    // empty or deleted. Within a group, a byte below 128 marks an occupied slot
                    // whose key and value share the index group × 8 + slot.
                    if ((~entry << 7 & entry & 0x8080808080808080L) != -9187201950435737472L) {
                        // Gives 8 slots for every group before the last and 7 for the last,
                        // because groupIndex − last is negative only before it. The break after
                        // the inner loop therefore ends the scan at the last group.
                        int slotCount = 8 - (~(groupIndex - last) >>> 31);
                        for (int slot = 0; slot < slotCount; slot++) {
                            if ((entry & 0xffL) < 128L) {
                                int entryIndex = (groupIndex << 3) + slot;
                                Object rawKey = keys[entryIndex];
                                Object value = values[entryIndex];
                                SemanticsPropertyKey key = (SemanticsPropertyKey) rawKey;
                                if (CoreUtils.areEqual(key, SemanticsProperties.contentDataType)) {
                                    value.getClass();
                                    dataType = (ContentDataType) value;
                                } else if (CoreUtils.areEqual(key, SemanticsProperties.contentDescription)) {
                                    value.getClass();
                                    // Only the first description in the list reaches the
                                    // structure, and an empty list sets none.
                                    String label = (String) CollectionUtils.firstOrNull((List) value);
                                    if (label != null) {
                                        structure.setContentDescription(label);
                                    }
                                } else if (CoreUtils.areEqual(key, SemanticsProperties.contentType)) {
                                    value.getClass();
                                    contentType = (AutofillContentType) value;
                                } else if (CoreUtils.areEqual(key, SemanticsProperties.autofillData)) {
                                    value.getClass();
                                    autofillData = (AutofillData) value;
                                } else if (CoreUtils.areEqual(key, SemanticsProperties.editableText)) {
                                    value.getClass();
                                    editableText = (AnnotatedText) value;
                                } else if (CoreUtils.areEqual(key, SemanticsProperties.focused)) {
                                    value.getClass();
                                    structure.setFocused((Boolean) value);
                                } else if (CoreUtils.areEqual(key, SemanticsProperties.maxTextLength)) {
                                    value.getClass();
                                    maxTextLength = (Integer) value;
                                } else if (CoreUtils.areEqual(key, SemanticsProperties.password)) {
                                    // Only the presence of the password key counts here; its value
                                    // is never read.
                                    password = 1;
                                } else if (CoreUtils.areEqual(key, SemanticsProperties.sensitiveData)) {
                                    value.getClass();
                                    sensitive = (Boolean) value;
                                } else if (CoreUtils.areEqual(key, SemanticsProperties.role)) {
                                    value.getClass();
                                    role = (SemanticRole) value;
                                } else if (CoreUtils.areEqual(key, SemanticsProperties.selected)) {
                                    value.getClass();
                                    selected = (Boolean) value;
                                } else if (CoreUtils.areEqual(key, SemanticsProperties.toggleableState)) {
                                    value.getClass();
                                    toggleState = (ToggleState) value;
                                } else if (CoreUtils.areEqual(key, ActionsKeys.onClick)) {
                                    structure.setClickable(true);
                                } else if (CoreUtils.areEqual(key, ActionsKeys.onLongClick)) {
                                    structure.setLongClickable(true);
                                } else if (CoreUtils.areEqual(key, ActionsKeys.requestFocus)) {
                                    structure.setFocusable(true);
                                } else if (CoreUtils.areEqual(key, ActionsKeys.setText)) {
                                    // The presence of a set-text action is what marks the node
                                    // editable. Later this gives autofill type 1 and the EditText
                                    // class name.
                                    editable = 1;
                                }
                                // On API 34 and above, a credential key is recorded whatever other
                                // key it happens to equal, which is why it sits outside the
                                // else-if chain.
                                if (Build.VERSION.SDK_INT >= 34 && CoreUtils.areEqual(key, UiKit.credentialKey)) {
                                    credentialRequest = value;
                                }
                            }
                            entry >>= 8;
                        }
                        if (slotCount != 8) {
                            break;
                        }
                    }
                    if (groupIndex == last) {
                        break;
                    }
                    groupIndex++;
                }
            } else {
                sensitive = true;
                dataType = null;
                editable = 0;
                toggleState = null;
                editableText = null;
                autofillData = null;
                contentType = null;
                selected = null;
                role = null;
                password = 0;
                maxTextLength = null;
                credentialRequest = null;
            }
        } else {
            sensitive = true;
            dataType = null;
            editableText = null;
            autofillData = null;
            toggleState = null;
            editable = 0;
            contentType = null;
            selected = null;
            role = null;
            password = 0;
            maxTextLength = null;
            credentialRequest = null;
        }
        SemanticsConfiguration unmergedConfig = node.getCollapsedSemantics();
        // A node that merges its descendants gets a copy of its configuration with its children
        // folded in. The children are visited depth-first from an explicit stack. Children that
        // merge their own descendants are left out together with their subtrees, and children that
        // clear semantics are merged but not descended into.
        if (unmergedConfig != null && unmergedConfig.isMergingDescendants && !unmergedConfig.isClearingSemantics) {
            SemanticsConfiguration mergedConfig = new SemanticsConfiguration();
            mergedConfig.isMergingDescendants = unmergedConfig.isMergingDescendants;
            mergedConfig.isClearingSemantics = unmergedConfig.isClearingSemantics;
            mergedConfig.props.putAll(unmergedConfig.props);
            NodeStack children = new NodeStack(((NodeStack) ((NodeList) node.getChildren()).backing).size);
            children.pushAll(node.getChildren());
            while (children.isNotEmpty()) {
                LayoutNode childNode = (LayoutNode) children.removeAt(children.size - 1);
                SemanticsConfiguration childConfig = childNode.getCollapsedSemantics();
                if (childConfig != null && !childConfig.isMergingDescendants) {
                    mergedConfig.mergeChild(childConfig);
                    if (!childConfig.isClearingSemantics) {
                        children.pushAll(childNode.getChildren());
                    }
                }
            }
            unmergedConfig = mergedConfig;
        }
        List textValueList;
        textScan: {
            if (unmergedConfig != null) {
                ViewMap props = unmergedConfig.props;
                Object[] keys = props.keys;
                Object[] values = props.values;
                long[] metadata = props.metadata;
                int last = metadata.length - 2;
                if (last >= 0) {
                    int groupIndex = 0;
                    textValueList = null;
                    while (true) {
                        long entry = metadata[groupIndex];
                        if ((~entry << 7 & entry & 0x8080808080808080L) != -9187201950435737472L) {
                            int slotCount = 8 - (~(groupIndex - last) >>> 31);
                            for (int slot = 0; slot < slotCount; slot++) {
                                if ((entry & 0xffL) < 128L) {
                                    int entryIndex = (groupIndex << 3) + slot;
                                    Object rawKey = keys[entryIndex];
                                    Object value = values[entryIndex];
                                    SemanticsPropertyKey key = (SemanticsPropertyKey) rawKey;
                                    // Disabled and text are read from the merged set, so a child's
                                    // text can fill in a parent that merges its descendants.
                                    if (CoreUtils.areEqual(key, SemanticsProperties.disabled)) {
                                        structure.setEnabled(false);
                                    } else if (CoreUtils.areEqual(key, SemanticsProperties.text)) {
                                        value.getClass();
                                        textValueList = (List) value;
                                    }
                                }
                                entry >>= 8;
                            }
                            if (slotCount != 8) {
                                break;
                            }
                        }
                        if (groupIndex == last) {
                            break;
                        }
                        groupIndex++;
                    }
                    break textScan;
                }
            }
            textValueList = null;
        }
        Integer semanticsId = node.semanticsId;
        // A root node, one with no parent, always gets id -1 rather than its semantics id.
        if (node.getParent() == null) {
            semanticsId = null;
        }
        int generatedId;
        if (semanticsId != null) {
            generatedId = semanticsId;
        } else {
            generatedId = -1;
        }
        AutofillCompat.setAutofillId(structure, id, generatedId);
        structure.setId(generatedId, packageNameForSemantics, null, null);
        Number autofillType;
        // An explicit content data type wins. Otherwise editable nodes get 1 and toggleable ones
        // get 2, which are View's text and toggle autofill types. With none of these, no autofill
        // type is set.
        if (dataType != null) {
            autofillType = (int) dataType.value;
        } else if (editable != 0) {
            autofillType = 1;
        } else if (toggleState != null) {
            autofillType = 2;
        } else {
            autofillType = null;
        }
        if (autofillType != null) {
            AutofillCompat.setAutofillType(structure, autofillType.intValue());
        }
        if (editableText != null) {
            AutofillCompat.setAutofillValue(structure, AutofillCompat.forText(editableText.text));
        }
        // When a node has both editable text and autofill data, the autofill data is set last and
        // is the value that remains.
        if (autofillData != null) {
            AutofillCompat.setAutofillValue(structure, autofillData.value);
        }
        if (contentType != null) {
            String[] listOfLabels = DrawStyleBase.toAutofillHints(contentType);
            if (listOfLabels != null) {
                AutofillCompat.setAutofillHints(structure, listOfLabels);
            }
        }
        int nodeId = node.semanticsId;
        LayoutNode nodeCoordinates = (LayoutNode) coordinatesInfo.nodesById.get(nodeId);
        // The bounds array holds two longs per node, each packing x in the high word and y in the
        // low word, for top-left and bottom-right. For example, top-left (10, 20) and bottom-right
        // (110, 70) give a width of 100 and a height of 50 at offset (10, 20).
        if (nodeCoordinates != null && nodeCoordinates.layoutState != -4) {
            ArrayHolder bounds = coordinatesInfo.bounds;
            int positionInList = coordinatesInfo.indexOf(nodeCoordinates);
            long[] data = (long[]) bounds.data;
            long topLeft = data[positionInList];
            long bottomRight = data[positionInList + 1];
            int left = (int) (topLeft >> 32);
            int top = (int) topLeft;
            structure.setDimens(left, top, 0, 0, (int) (bottomRight >> 32) - left, (int) bottomRight - top);
        }
        if (selected != null) {
            structure.setSelected(selected);
        }
        // A toggle state takes priority: the node is checked only when the state is On. Failing
        // that, a selected flag doubles as the checked state.
        if (toggleState != null) {
            structure.setCheckable(true);
            structure.setChecked(toggleState == ToggleState.On);
        } else if (selected != null) {
            structure.setCheckable(true);
            structure.setChecked(selected);
        }
        AutofillContentType.companion.getClass();
        String[] passwordHints = DrawStyleBase.toAutofillHints(AutofillContentTypes.password);
        passwordHints.getClass();
        // Only the first password hint is compared with the content type's hints. Either that
        // match or the password property makes the node a password field, and a password field is
        // always marked sensitive.
        if (passwordHints.length != 0) {
            String passwordHint = passwordHints[0];
            String[] listOfLabels;
            int hasPasswordHint;
            if (contentType != null && (listOfLabels = DrawStyleBase.toAutofillHints(contentType)) != null && ArrayUtils.indexOf(listOfLabels, passwordHint) >= 0) {
                hasPasswordHint = 1;
            } else {
                hasPasswordHint = 0;
            }
            int isPassword;
            if (password == 0 && hasPasswordHint == 0) {
                isPassword = 0;
            } else {
                isPassword = 1;
            }
            AutofillCompat.setDataIsSensitive(structure, isPassword != 0 || sensitive);
            // A transparent outer coordinator makes the structure View.INVISIBLE (4); otherwise it
            // is VISIBLE (0).
            structure.setVisibility(((NodeCoordinator) node.nodeChain.outerCoordinator).isTransparent() ? 4 : 0);
            if (textValueList != null) {
                int size = textValueList.size();
                String combinedText = "";
                // Every text entry ends with a newline, so the texts "a" and "b" become "a\nb\n".
                for (int i = 0; i < size; i++) {
                    String text = ((AnnotatedText) textValueList.get(i)).text;
                    combinedText = combinedText + text + "\n";
                }
                structure.setText(combinedText);
                structure.setClassName("android.widget.TextView");
            }
            // Class names are set in order, so the last one that applies wins. Editable beats
            // ImageView, which in turn beats TextView, and ImageView requires both a role and no
            // children.
            if (((NodeList) node.getChildren()).isEmpty() && role != null) {
                structure.setClassName("android.widget.ImageView");
            }
            if (editable != 0) {
                structure.setClassName("android.widget.EditText");
                // The maximum text length is passed on only on API 28 and above, and only for
                // editable nodes.
                if (Build.VERSION.SDK_INT >= 28 && maxTextLength != null) {
                    AutofillCompat28.setMaxTextLength(structure, maxTextLength.intValue());
                }
                if (isPassword != 0) {
                    AutofillCompat.markPassword(structure);
                }
            }
            if (Build.VERSION.SDK_INT >= 35 && credentialRequest != null) {
                Unsupported.fail();
            }
            return;
        }
        // This is reached only when the password content type yields no hints, in which case the
        // structure is left partly filled.
        ElementErrors.noSuchElement("Array is empty.");
    }

    /**
     * When an axis is given, the previous position is first reduced to one component: the x
     * component for layout type 1 and the y component for type 2. That component is then placed on
     * the drag axis with 0 in the other slot. Example: horizontal axis, type 1, previous (3, 8),
     * current (7, 2) gives (7, 0) − (3, 0) = (4, 0).
     */
    public static final long computeSizedOffset(MeasureInfo change, DragAxis axis, LayoutSpec layoutSpec, boolean disableInMinimum) {
        long previous = change.previousPosition;
        project: {
            if (axis != null) {
                int type = layoutSpec.type;
                float component;
                if (type == 1) {
                    component = Float.intBitsToFloat((int) (previous >> 32));
                } else {
                    if (type != 2) {
                        // Layout types other than 1 and 2 leave the previous position raw,
                        // matching getSizeWithAlignment, which also returns the raw position in
                        // that case.
                        break project;
                    }
                    component = Float.intBitsToFloat((int) (previous & 0xffffffffL));
                }
                long low;
                long high;
                if (axis == DragAxis.Horizontal) {
                    long bits = Float.floatToRawIntBits(component);
                    low = Float.floatToRawIntBits(0.0F);
                    high = bits << 32;
                } else {
                    long bits = Float.floatToRawIntBits(0.0F);
                    low = Float.floatToRawIntBits(component);
                    high = bits << 32;
                }
                previous = high | 0xffffffffL & low;
            }
        }
        long delta = Offsets.subtract(getSizeWithAlignment(change, axis, layoutSpec), previous);
        // A consumed change yields zero movement unless disableInMinimum asks for the delta
        // regardless.
        if (!disableInMinimum && change.isConsumed) {
            return 0L;
        }
        return delta;
    }

    /**
     * This is the same projection applied to the current position. With a null axis, or a layout
     * type other than 1 or 2, the position comes back unprojected.
     */
    public static final long getSizeWithAlignment(MeasureInfo change, DragAxis axis, LayoutSpec layoutSpec) {
        if (axis == null) {
            return change.position;
        }
        int type = layoutSpec.type;
        float component;
        if (type == 1) {
            component = Float.intBitsToFloat((int) (change.position >> 32));
        } else {
            if (type != 2) {
                return change.position;
            }
            component = Float.intBitsToFloat((int) (change.position & 0xffffffffL));
        }
        long low;
        long high;
        if (axis == DragAxis.Horizontal) {
            long bits = Float.floatToRawIntBits(component);
            low = Float.floatToRawIntBits(0.0F);
            high = bits << 32;
        } else {
            long bits = Float.floatToRawIntBits(0.0F);
            low = Float.floatToRawIntBits(component);
            high = bits << 32;
        }
        return high | 0xffffffffL & low;
    }

    /**
     * The policy is built from the first PlaybackSource's key, the source itself and the rest of
     * the list. The list therefore must not be empty for firstOf to succeed.
     */
    public static final NodeSequence buildMeasurePolicy(List list, List list2, List list3) {
        int size = list2.size();
        int i = 0;
        NodeSequence currentMeasurePolicy;
        if (size > 0) {
            ((PolicyItem) list2.get(0)).getClass();
            currentMeasurePolicy = new PolicyImpl(((PlaybackSource) CollectionUtils.firstOf(list)).key, (PlaybackSource) CollectionUtils.firstOf(list), CollectionUtils.restOf(list));
        } else {
            currentMeasurePolicy = null;
        }
        if (currentMeasurePolicy == null) {
            currentMeasurePolicy = new PolicyImpl(((PlaybackSource) CollectionUtils.firstOf(list)).key, (PlaybackSource) CollectionUtils.firstOf(list), CollectionUtils.restOf(list));
        }
        // Every entry of the third list has to be null. For each such entry the policy must be a
        // PolicyNode, or the getClass call throws on the null it was set to.
        int extraCount = list3.size();
        for (; i < extraCount; i++) {
            if (list3.get(i) != null) {
                Unsupported.fail();
                return null;
            }
            if (currentMeasurePolicy instanceof PolicyNode) {
                currentMeasurePolicy = (PolicyNode) currentMeasurePolicy;
            } else {
                currentMeasurePolicy = null;
            }
            currentMeasurePolicy.getClass();
        }
        return currentMeasurePolicy;
    }

    /**
     * The packet layout is a length-prefixed vendor string, then a count, then that many
     * length-prefixed UTF-8 comments. An optional framing byte with its low bit set may follow.
     * Only the first packet starts with the type-3 header, which is checked with quiet off, so a
     * bad header throws.
     */
    public static VorbisComment readVorbisComment(ByteReader reader, boolean isFirstVorbisPacket, boolean framingBitExpected) throws ParseFailure {
        if (isFirstVorbisPacket) {
            checkVorbisHeader(3, reader, false);
        }
        // Vendor string is read and discarded
        reader.readString((int) reader.readLittleEndianUnsignedInt(), StandardCharsets.UTF_8);
        long commentListLength = reader.readLittleEndianUnsignedInt();
        // The unsigned 32-bit count is cast to int to size the array.
        String[] commentList = new String[(int) commentListLength];
        for (int i = 0; i < commentListLength; i++) {
            commentList[i] = reader.readString((int) reader.readLittleEndianUnsignedInt(), StandardCharsets.UTF_8);
        }
        // A clear framing bit fails only when the caller expects one; otherwise that byte is never
        // read.
        if (framingBitExpected && (reader.readUnsignedByte() & 1) == 0) {
            throw ParseFailure.createForMalformed(null, "framing bit expected to be set");
        }
        return new VorbisComment(commentList, (byte) 9);
    }

    /**
     * Returns a copy of the style in which every unspecified field takes a concrete default. Sizes
     * and letter spacing count as unspecified when their unit-type bits, 0xff00000000, are zero.
     * Null objects become NONE, DEFAULT or FILL constants, null locales become the current ones,
     * and a background holding the unset marker becomes the default background.
     */
    public static final TextStyleSpec resolveTextStyle(TextStyleSpec style, TextDirection direction) {
        Object defaultStyle = TextStyleSpec.defaults;
        SpanStyleSpec spanStyle = style.spanStyle;
        ForegroundStyle defaultColor = TextDefaults.color;
        ForegroundStyle color = spanStyle.color.takeOrElse(new FontSettings((byte) 5));
        long fontSizeValue = spanStyle.fontSize;
        UnitType[] unitTypes = UnitTypes.values;
        long fontSize = (fontSizeValue & 0xff00000000L) == 0L ? TextDefaults.fontSize : fontSizeValue;
        WeightSpec weightValue = spanStyle.fontWeight;
        WeightSpec fontWeight = weightValue == null ? WeightSpec.NORMAL : weightValue;
        StyleFlag styleValue = spanStyle.fontStyle;
        int styleBits = styleValue != null ? styleValue.value : 0;
        StyleFlag fontStyle = new StyleFlag(styleBits);
        SynthesisFlag synthesisValue = spanStyle.fontSynthesis;
        // A null synthesis becomes the flag 65535, and a NaN baseline shift becomes 0.
        int synthesisBits = synthesisValue != null ? synthesisValue.value : 65535;
        SynthesisFlag fontSynthesis = new SynthesisFlag(synthesisBits);
        FamilySpec familyValue = spanStyle.fontFamily;
        FamilySpec fontFamily = familyValue == null ? FamilySpec.DEFAULT : familyValue;
        String featureValue = spanStyle.featureSettings;
        String featureSettings = featureValue == null ? "" : featureValue;
        long spacingValue = spanStyle.letterSpacing;
        long letterSpacing = (spacingValue & 0xff00000000L) == 0L ? TextDefaults.letterSpacing : spacingValue;
        ShiftValue shiftValue = spanStyle.baselineShift;
        float zero = 0.0F;
        float shift;
        if (shiftValue != null) {
            shift = shiftValue.value;
        } else {
            shift = 0.0F;
        }
        float resolvedShift = !Float.isNaN(shift) ? shift : zero;
        ShiftValue baselineShift = new ShiftValue(resolvedShift);
        GeometricTransform transformValue = spanStyle.geometricTransform;
        GeometricTransform geometricTransform = transformValue == null ? GeometricTransform.NONE : transformValue;
        LocaleSet locales = spanStyle.locales;
        if (locales == null) {
            LocaleSet emptyLocales = LocaleSet.EMPTY;
            locales = LocaleSource.current.currentLocales();
        }
        long backgroundValue = spanStyle.background;
        long background = backgroundValue == 16L ? TextDefaults.background : backgroundValue;
        DecorationSpec decorationValue = spanStyle.decoration;
        DecorationSpec decoration = decorationValue == null ? DecorationSpec.NONE : decorationValue;
        ShadowSpec shadowValue = spanStyle.shadow;
        ShadowSpec shadow = shadowValue == null ? ShadowSpec.NONE : shadowValue;
        DrawStyleBase drawStyleValue = spanStyle.drawStyle;
        DrawStyleBase drawStyle = drawStyleValue == null ? DrawStyles.FILL : drawStyleValue;
        SpanStyleSpec resolvedSpanStyle = new SpanStyleSpec(color, fontSize, fontWeight, fontStyle, fontSynthesis, fontFamily, featureSettings, letterSpacing, baselineShift, geometricTransform, locales, background, decoration, shadow, drawStyle);
        ParagraphStyleData paragraphStyle = style.paragraphStyle;
        int unspecifiedAlign = ParagraphDefaults.unspecified;
        int alignValue = paragraphStyle.textAlign;
        // An alignment of 0 becomes 5, and hyphens of 0 becomes 1 further down.
        int textAlign = alignValue == 0 ? 5 : alignValue;
        int textDirection = paragraphStyle.textDirection;
        // Direction 3 becomes 4 for the first layout direction ordinal and 5 for the second.
        // Direction 0 becomes 1 or 2 in the same way. Any other value is kept, and a third ordinal
        // fails.
        if (textDirection == 3) {
            int ordinal = direction.ordinal();
            if (ordinal != 0) {
                if (ordinal != 1) {
                    Failures.noWhenBranch();
                    return null;
                }
                textDirection = 5;
            } else {
                textDirection = 4;
            }
        } else if (textDirection == 0) {
            int ordinal = direction.ordinal();
            if (ordinal != 0) {
                if (ordinal != 1) {
                    Failures.noWhenBranch();
                    return null;
                }
                textDirection = 2;
            } else {
                textDirection = 1;
            }
        }
        long lineHeightValue = paragraphStyle.lineHeight;
        long lineHeight = (lineHeightValue & 0xff00000000L) == 0L ? ParagraphDefaults.lineHeight : lineHeightValue;
        TextIndentValue indentValue = paragraphStyle.textIndent;
        TextIndentValue textIndent = indentValue == null ? TextIndentValue.NONE : indentValue;
        PlatformParagraph platformParagraph = paragraphStyle.platformStyle;
        LineHeightStyle lineHeightStyle = paragraphStyle.lineHeightStyle;
        int lineBreakValue = paragraphStyle.lineBreak;
        int lineBreak = lineBreakValue == 0 ? LineBreakDefaults.simple : lineBreakValue;
        int hyphensValue = paragraphStyle.hyphens;
        int hyphens = hyphensValue == 0 ? 1 : hyphensValue;
        MotionSpec motionValue = paragraphStyle.textMotion;
        MotionSpec textMotion = motionValue == null ? MotionSpec.STATIC : motionValue;
        ParagraphStyleData resolvedParagraphStyle = new ParagraphStyleData(textAlign, textDirection, lineHeight, textIndent, platformParagraph, lineHeightStyle, lineBreak, hyphens, textMotion);
        PlatformStyle platformStyle = style.platformStyle;
        return new TextStyleSpec(resolvedSpanStyle, resolvedParagraphStyle, platformStyle);
    }

    /**
     * With no base style, one id returns the map's own StyleSet instance, while several ids are
     * merged into a fresh set. With a base style, the ids are merged into it in place and it is
     * returned. A null base with null ids, or with an empty id array, gives null.
     */
    public static StyleSet resolveStyles(StyleSet style, String[] strArr, Map map) {
        if (style == null) {
            if (strArr == null) {
                return null;
            }
            if (strArr.length == 1) {
                return (StyleSet) map.get(strArr[0]);
            }
            if (strArr.length > 1) {
                StyleSet styleSet = new StyleSet();
                for (String key : strArr) {
                    styleSet.merge((StyleSet) map.get(key));
                }
                return styleSet;
            }
        } else if (strArr != null && strArr.length == 1) {
            style.merge((StyleSet) map.get(strArr[0]));
        } else if (strArr != null && strArr.length > 1) {
            for (String key2 : strArr) {
                style.merge((StyleSet) map.get(key2));
            }
        }
        return style;
    }

    /**
     * Atoms are read by peeking only, never consuming input. A size field of 1 means a 64-bit size
     * follows the type, giving a 16-byte header, and a size smaller than its header gives false.
     * Running out of input also returns false.
     */
    public static boolean findMoovBox(InputReader input, boolean isFirstBox) {
        ByteReader atomHeader = new ByteReader(16);
        boolean checkingBrand = true;
        while (true) {
            atomHeader.reset(8);
            if (!input.peekFully(atomHeader.data, 0, 8, true)) {
                return false;
            }
            long atomSize = atomHeader.readUnsignedInt();
            int atomType = atomHeader.readInt();
            int headerSize;
            if (atomSize == 1L) {
                if (!input.peekFully(atomHeader.data, 8, 8, true)) {
                    return false;
                }
                atomHeader.setPosition(16);
                atomSize = atomHeader.readUnsignedLongToLong();
                headerSize = 16;
            } else {
                headerSize = 8;
            }
            long headerLength = headerSize;
            if (atomSize < headerLength) {
                return false;
            }
            int payloadSize = (int) (atomSize - headerLength);
            // The first atom has to be of one fixed type with a payload of at least 8 bytes, and
            // its first four payload bytes must equal one fixed value. Without isFirstBox the
            // check stops there with true. With it, the rest of that atom is skipped and the scan
            // goes on.
            if (checkingBrand) {
                if (atomType != 1718909296 || payloadSize < 8) {
                    return false;
                }
                atomHeader.reset(4);
                input.peekBytes(atomHeader.data, 0, 4);
                if (atomHeader.readInt() != 1751476579) {
                    return false;
                }
                if (isFirstBox) {
                    // Four payload bytes have already been peeked, so only the remainder is
                    // skipped.
                    payloadSize -= 4;
                    input.advancePeekPosition(payloadSize);
                    checkingBrand = false;
                    continue;
                }
            } else if (atomType != 1836086884) {
                if (payloadSize != 0) {
                    input.advancePeekPosition(payloadSize);
                }
                continue;
            }
            return true;
        }
    }

    /**
     * The header is at least 7 bytes: the type byte followed by the six characters named in the
     * error message. When quiet is set, each failure returns false instead of throwing.
     */
    public static boolean checkVorbisHeader(int headerType, ByteReader reader, boolean quiet) throws ParseFailure {
        if (reader.bytesLeft() < 7) {
            if (!quiet) {
                throw ParseFailure.createForMalformed(null, "too short header: " + reader.bytesLeft());
            }
        } else if (reader.readUnsignedByte() != headerType) {
            if (!quiet) {
                throw ParseFailure.createForMalformed(null, "expected header type " + Integer.toHexString(headerType));
            }
        } else {
            // The comparisons stop at the first mismatch, so on failure the reader may be left
            // partway through the six bytes.
            if (reader.readUnsignedByte() == 118 && reader.readUnsignedByte() == 111 && reader.readUnsignedByte() == 114 && reader.readUnsignedByte() == 98 && reader.readUnsignedByte() == 105 && reader.readUnsignedByte() == 115) {
                return true;
            }
            if (!quiet) {
                throw ParseFailure.createForMalformed(null, "expected characters 'vorbis'");
            }
        }
        return false;
    }

    /**
     * Returns the integer mean of the item sizes plus the offset. Sizes 10 and 11 give 21 / 2 = 10
     * before the offset is added, and an empty list gives 0 without it.
     */
    public static final int averageItemSize(PlaybackConfig config) {
        List list = config.items;
        if (list.isEmpty()) {
            return 0;
        }
        int size = list.size();
        int sumOfInt = 0;
        for (int i = 0; i < size; i++) {
            sumOfInt += ((ItemSize) list.get(i)).size;
        }
        return sumOfInt / list.size() + config.offset;
    }

    /**
     * The block receives an invoker bound to the completion, context-free when the context is the
     * empty one. The arity check requires a block that takes two arguments.
     */
    public static Object runWithContext(SuspendFunction2 block, Object receiver, SuspendFrame completion) {
        block.getClass();
        Scheme context = completion.getContext();
        DirectInvoker invoker = context == DefaultPolicy.EMPTY ? new ContextFreeInvoker(completion) : new ContextBoundInvoker(completion, context);
        Helpers.checkArity(2, block);
        return block.invoke(receiver, invoker);
    }


    /**
     * A Compose function that remembers state across recompositions. It keeps a holder for the
     * created view, a setter that fills it, a coroutine scope and an action tied to that scope.
     * The default updater and release are remembered too, and everything is passed to
     * playerViewHost.
     */
    public static final void playerView(PlayerHandle player, UiModifier modifier, ComposerHandle composer, int changed) {
        composer.startRestartGroup(12998269);
        int dirty;
        // Three bits per parameter record whether the caller already knows it is unchanged. When
        // the caller does not know, the parameter is compared and 4 or 2 is recorded for changed
        // or unchanged.
        if ((changed & 6) == 0) {
            dirty = (composer.changedInstance(player) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((changed & 0x30) == 0) {
            dirty |= composer.changed(modifier) ? 32 : 16;
        }
        if ((changed & 0x180) == 0) {
            dirty |= composer.changedInt(1) ? 256 : 128;
        }
        // The body is skipped only when no recomposition is forced and every parameter was
        // reported unchanged.
        if (composer.shouldExecute(dirty & 1, (dirty & 0x93) != 146)) {
            composer.startReplaceGroup(684642547);
            Object rememberedView = composer.rememberedValue();
            EmptyMarker empty = ComposerCompanion.Empty;
            if (rememberedView == empty) {
                rememberedView = StateHelper.mutableStateOf(null);
                composer.updateRememberedValue(rememberedView);
            }
            StateHolder viewHolder = (StateHolder) rememberedView;
            Object rememberedSetter = composer.rememberedValue();
            if (rememberedSetter == empty) {
                rememberedSetter = new ViewStateSetter(viewHolder, (byte) 1);
                composer.updateRememberedValue(rememberedSetter);
            }
            Action1 onInteraction = (Action1) rememberedSetter;
            Object rememberedScope = composer.rememberedValue();
            if (rememberedScope == empty) {
                rememberedScope = PlaybackError.createScope(composer);
                composer.updateRememberedValue(rememberedScope);
            }
            ScopeHandle coroutineScope = (ScopeHandle) rememberedScope;
            boolean scopeChanged = composer.changedInstance(coroutineScope);
            Object rememberedAction = composer.rememberedValue();
            // The action is rebuilt whenever the remembered scope changes, so it never keeps hold
            // of an old scope.
            if (scopeChanged || rememberedAction == empty) {
                rememberedAction = new ListCallback(coroutineScope, viewHolder, (byte) 25);
                composer.updateRememberedValue(rememberedAction);
            }
            Action1 onAction = (Action1) rememberedAction;
            Object rememberedUpdater = composer.rememberedValue();
            if (rememberedUpdater == empty) {
                rememberedUpdater = DefaultUpdater.INSTANCE;
                composer.updateRememberedValue(rememberedUpdater);
            }
            SuspendFunction2 playerState = (SuspendFunction2) (FunctionBase) rememberedUpdater;
            Object rememberedRelease = composer.rememberedValue();
            if (rememberedRelease == empty) {
                rememberedRelease = DefaultRelease.INSTANCE;
                composer.updateRememberedValue(rememberedRelease);
            }
            playerViewHost(player, modifier, onInteraction, playerState, (SuspendFunction2) (FunctionBase) rememberedRelease, onAction, composer, dirty & 0x70 | (dirty & 0xe | 0x6d80), 0);
            composer.end(false);
        } else {
            composer.skipToGroupEnd();
        }
        RecomposeScope scope = composer.endRestartGroup();
        if (scope != null) {
            // The restart block reruns this function with the same player, modifier and change
            // bits when its scope is invalidated.
            scope.block = new ScopeBody((byte) 6, changed, player, modifier);
        }
    }

    public static final void playerViewHost(PlayerHandle player, UiModifier modifier, Action1 onInteraction, SuspendFunction2 playerState, SuspendFunction2 transcriptState, Action1 onAction, ComposerHandle composer, int changed, int defaults) {
        composer.startRestartGroup(25948461);
        int dirty;
        if ((changed & 6) == 0) {
            dirty = (composer.changedInstance(player) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((changed & 0x30) == 0) {
            dirty |= composer.changed(modifier) ? 32 : 16;
        }
        if ((changed & 0x180) == 0) {
            dirty |= composer.changedInstance(onInteraction) ? 256 : 128;
        }
        if ((changed & 0xc00) == 0) {
            dirty |= composer.changedInstance(playerState) ? 2048 : 1024;
        }
        if ((changed & 0x6000) == 0) {
            dirty |= composer.changedInstance(transcriptState) ? 16384 : 8192;
        }
        // Bit 0x20 of defaults means onAction was not supplied. Its slot is then treated as
        // static, and a remembered default handler replaces it inside the body.
        int actionDefault = defaults & 0x20;
        Action1 finalOnAction;
        if (actionDefault != 0) {
            dirty |= 0x30000;
            finalOnAction = onAction;
        } else if ((0x30000 & changed) == 0) {
            finalOnAction = onAction;
            dirty |= composer.changedInstance(onAction) ? 131072 : 65536;
        } else {
            finalOnAction = onAction;
        }
        boolean effectFlag = true;
        if (composer.shouldExecute(dirty & 1, (0x12493 & dirty) != 74898)) {
            EmptyMarker empty = ComposerCompanion.Empty;
            if (actionDefault != 0) {
                Object rememberedDefault = composer.rememberedValue();
                if (rememberedDefault == empty) {
                    rememberedDefault = new DefaultHandler((byte) 17);
                    composer.updateRememberedValue(rememberedDefault);
                }
                finalOnAction = (Action1) rememberedDefault;
            }
            Object rememberedView = composer.rememberedValue();
            if (rememberedView == empty) {
                rememberedView = StateHelper.mutableStateOf(null);
                composer.updateRememberedValue(rememberedView);
            }
            StateHolder viewHolder = (StateHolder) rememberedView;
            int interactionChanged = (dirty & 0x380) == 256 ? 1 : 0;
            Object rememberedFactory = composer.rememberedValue();
            // The view factory is rebuilt only when onInteraction changed, so other recompositions
            // reuse the view it created.
            if (interactionChanged != 0 || rememberedFactory == empty) {
                rememberedFactory = new HandlerWrapper(onInteraction, (byte) 0);
                composer.updateRememberedValue(rememberedFactory);
            }
            Action1 factory = (Action1) rememberedFactory;
            Object rememberedReset = composer.rememberedValue();
            if (rememberedReset == empty) {
                rememberedReset = new DefaultHandler((byte) 18);
                composer.updateRememberedValue(rememberedReset);
            }
            Action1 onReset = (Action1) rememberedReset;
            Object rememberedSetter = composer.rememberedValue();
            if (rememberedSetter == empty) {
                rememberedSetter = new ViewStateSetter(viewHolder, (byte) 2);
                composer.updateRememberedValue(rememberedSetter);
            }
            Helpers.viewHost(factory, modifier, onReset, null, (Action1) rememberedSetter, composer, dirty & 0x70 | 0x6180);
            // The effects need the view that the setter has stored, so the first composition,
            // which has no view yet, only opens an empty group. The two branches use different
            // group keys, which keeps their remembered slots apart.
            View view = (View) viewHolder.getValue();
            if (view == null) {
                composer.startReplaceGroup(-63030198);
                composer.end(false);
            } else {
                composer.startReplaceGroup(-63030197);
                // The view action is rebuilt when the action, the player or the view changes. The
                // disposable effect keyed on view and player then uses it.
                boolean actionChanged = (0x70000 & dirty) == 131072 | composer.changedInstance(player) | composer.changedInstance(view);
                Object rememberedViewAction = composer.rememberedValue();
                if (actionChanged || rememberedViewAction == empty) {
                    rememberedViewAction = new ViewStateAction(player, finalOnAction, view, (byte) 11);
                    composer.updateRememberedValue(rememberedViewAction);
                }
                PlaybackError.disposableEffect(view, player, (Action1) rememberedViewAction, composer);
                // The effect task is rebuilt when the player, the view, or either state function
                // changes, and the launched effect keyed on view and player then runs it.
                boolean effectChanged = composer.changedInstance(player) | composer.changedInstance(view) | (0xe000 & dirty) == 16384 | ((dirty & 0x1c00) != 2048 ? false : effectFlag);
                Object rememberedEffect = composer.rememberedValue();
                if (effectChanged || rememberedEffect == empty) {
                    ViewEffectTask task = new ViewEffectTask(player, view, playerState, transcriptState, null, (byte) 7);
                    composer.updateRememberedValue(task);
                    rememberedEffect = task;
                }
                PlaybackError.launchedEffect2(view, player, (SuspendFunction2) rememberedEffect, composer);
                composer.end(false);
            }
        } else {
            composer.skipToGroupEnd();
        }
        RecomposeScope scope = composer.endRestartGroup();
        if (scope != null) {
            scope.block = new ScopeBody2(player, modifier, onInteraction, playerState, transcriptState, finalOnAction, changed, defaults);
        }
    }

    /**
     * Places f in the high 32 bits and f2 in the low 32 bits. The low word is masked so that a
     * negative f2's sign extension cannot overwrite f.
     */
    public static final long packFloats(float f, float f2) {
        long high = Float.floatToRawIntBits(f);
        return Float.floatToRawIntBits(f2) & 0xffffffffL | high << 32;
    }

    /**
     * Spans of the same class covering exactly this range with flags 33 (SPAN_EXCLUSIVE_EXCLUSIVE)
     * are removed before the new span is set. This keeps repeated calls from stacking identical
     * spans, while spans with other ranges or flags stay.
     */
    public static void replaceSpan(SpannableStringBuilder builder, Object replacementSpan, int start, int end) {
        for (Object span : builder.getSpans(start, end, replacementSpan.getClass())) {
            if (builder.getSpanStart(span) == start && builder.getSpanEnd(span) == end && builder.getSpanFlags(span) == 33) {
                builder.removeSpan(span);
            }
        }
        builder.setSpan(replacementSpan, start, end, 33);
    }

    public static void setItemOwner(Table table, List keyInfos, ItemOwner itemOwner) {
        if (!keyInfos.isEmpty()) {
            int size = keyInfos.size();
            for (int i = 0; i < size; i++) {
                // For each key, the first slot of its group lies between this group's slot start
                // and the next group's. A group with no slots reads as empty, and only a
                // RecomposeScope found there gets the new owner.
                int keyIndex = table.indexOf((SourceItem) keyInfos.get(i));
                int startOfGroup = table.slotStart(table.address(keyIndex), table.groups);
                int[] groups = table.groups;
                Object value;
                if (startOfGroup < table.slotEnd(table.address(keyIndex + 1), groups)) {
                    int storageIndex = table.storageIndex(startOfGroup);
                    value = table.slots[storageIndex];
                } else {
                    value = ComposerCompanion.Empty;
                }
                RecomposeScope targetRecomposeScope;
                if (value instanceof RecomposeScope) {
                    targetRecomposeScope = (RecomposeScope) value;
                } else {
                    targetRecomposeScope = null;
                }
                if (targetRecomposeScope != null) {
                    targetRecomposeScope.owner = itemOwner;
                }
            }
        }
    }

    /**
     * Uses the shoelace formula on the first three (x, y) points and ignores any further values.
     * For example, (0,0), (4,0), (0,3) gives |12| × 0.5 = 6. Fewer than six values give 0.
     */
    public static float triangleArea(float[] points) {
        if (points.length < 6) {
            return 0.0F;
        }
        float ax = points[0];
        float ay = points[1];
        float bx = points[2];
        float by = points[3];
        float cx = points[4];
        float cy = points[5];
        float area = (bx * cy + (ay * cx + ax * by) - by * cx - ay * bx - ax * cy) * 0.5F;
        if (area < 0.0F) {
            return -area;
        }
        return area;
    }

    /**
     * Bytes 10 and 11 hold the pre-skip as a little-endian sample count at 48 kHz, converted here
     * to nanoseconds. For example, 312 samples × 1e9 / 48000 = 6,500,000. The result lists the raw
     * head, then that value, then a fixed 80,000,000, each long written in native byte order.
     */
    public static ArrayList buildOpusHeaders(byte[] opusHead) {
        // Pre-skip samples at 48 kHz converted to nanoseconds
        long preSkipNanos = ((opusHead[11] & 0xff) << 8 | opusHead[10] & 0xff) * 1000000000L / 48000L;
        ArrayList headers = new ArrayList<>(3);
        headers.add(opusHead);
        headers.add(ByteBuffer.allocate(8).order(ByteOrder.nativeOrder()).putLong(preSkipNanos).array());
        headers.add(ByteBuffer.allocate(8).order(ByteOrder.nativeOrder()).putLong(80000000L).array());
        return headers;
    }

    /**
     * True only on the change where pressed goes from false to true.
     */
    public static final boolean isExpandedHidden(MeasureInfo change) {
        return !change.previousPressed && change.pressed;
    }

    /**
     * True only on the change where pressed goes from true to false.
     */
    public static final boolean isCollapsedVisible(MeasureInfo change) {
        return change.previousPressed && !change.pressed;
    }
}
