/*
 * Builds a verified X.509 chain from a supplied list, starting at its first certificate. Each step
 * looks for the issuer of the chain's last certificate, trying the trust anchor store first and
 * then any unused certificate from the list. A self-signed trust anchor ends the chain. Running
 * out of candidates after a trust anchor was reached also returns the chain, while reaching that
 * point without one throws SSLPeerUnverifiedException, as do nine steps without an end. Equality
 * and hash follow the trust anchor store.
 */
package unnamed;

import java.security.GeneralSecurityException;
import java.security.cert.X509Certificate;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import javax.net.ssl.SSLPeerUnverifiedException;

public final class CertificateChainBuilder extends UiHelpers {
    public final TrustAnchorStore trustAnchors;

    public CertificateChainBuilder(TrustAnchorStore trustAnchors) {
        super();
        trustAnchors.getClass();
        this.trustAnchors = trustAnchors;
    }

    /**
     * Returns true only when three checks pass: the issuer's subject equals the certificate's
     * issuer name, the issuer's basic-constraints value is at least depth, and the signature
     * verifies with the issuer's key. Any GeneralSecurityException gives false. For the leaf's
     * issuer the depth is 0, so a CA reporting 0 passes, while a non-CA reporting -1 fails.
     */
    public static boolean verifyIssuedBy(X509Certificate certificate, X509Certificate issuer, int depth) {
        if (ObjectUtils.areEqual(certificate.getIssuerDN(), issuer.getSubjectDN())) {
            if (issuer.getBasicConstraints() >= depth) {
                try {
                    certificate.verify(issuer.getPublicKey());
                    return true;
                } catch (GeneralSecurityException e) {
                }
            }
        }
        return false;
    }

    @Override
    public final boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        return o instanceof CertificateChainBuilder && ObjectUtils.areEqual(((CertificateChainBuilder) o).trustAnchors, this.trustAnchors);
    }

    @Override
    public final int hashCode() {
        return this.trustAnchors.hashCode();
    }

    @Override
    public final List filterItems(String host, List unverifiedChain) {
        try {
            boolean foundTrusted = false;
            unverifiedChain.getClass();
            host.getClass();
            // queue keeps the supplied certificates not yet placed in the chain. An empty list
            // makes removeFirst throw, and that exception is rethrown below.
            ArrayDeque<X509Certificate> queue = new ArrayDeque<>(unverifiedChain);
            ArrayList<X509Certificate> verifiedChain = new ArrayList<>();
            X509Certificate first = queue.removeFirst();
            first.getClass();
            verifiedChain.add(first);

            // Each pass adds at most one certificate, so the loop bounds the chain's growth, and
            // leaving it means the chain is too long.
            for (int c = 0; c < 9; ++c) {
                X509Certificate cert = verifiedChain.get(verifiedChain.size() - 1);
                cert.getClass();
                X509Certificate toVerify = (X509Certificate) cert;
                X509Certificate trustedCA = this.trustAnchors.findIssuer(toVerify);
                if (trustedCA == null) {
                    Iterator iterator = queue.iterator();
                    iterator.getClass();

                    X509Certificate candidate;
                    // The first remaining candidate that verifyIssuedBy accepts at depth size-1 is
                    // taken and removed from queue, so a certificate is never used twice. An empty
                    // scan ends the method, returning the chain only if a trusted certificate was
                    // already reached.
                    do {
                        if (!iterator.hasNext()) {
                            if (!foundTrusted) {
                                throw new SSLPeerUnverifiedException("Failed to find a trusted cert that signed " + toVerify);
                            }

                            return verifiedChain;
                        }

                        Object next = iterator.next();
                        next.getClass();
                        candidate = (X509Certificate) next;
                    } while (!verifyIssuedBy(toVerify, candidate, verifiedChain.size() - 1));

                    iterator.remove();
                    verifiedChain.add(candidate);
                } else {
                    // The anchor is appended unless the chain is only the leaf and the leaf itself
                    // is the anchor, which keeps it from appearing twice.
                    if (verifiedChain.size() > 1 || !toVerify.equals(trustedCA)) {
                        verifiedChain.add(trustedCA);
                    }

                    // Depth is size-2 because the anchor may now be last. For [leaf, anchor] that
                    // is 0, and for an unappended leaf-anchor it is -1.
                    if (verifyIssuedBy(trustedCA, trustedCA, verifiedChain.size() - 2)) {
                        return verifiedChain;
                    }

                    // A trusted anchor that isn't self-signed lets the search continue for its
                    // issuer. The flag makes a later empty scan return the chain instead of
                    // throwing.
                    foundTrusted = true;
                }
            }

            throw new SSLPeerUnverifiedException("Certificate chain too long: " + verifiedChain);
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows checked exceptions without declaring them.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
