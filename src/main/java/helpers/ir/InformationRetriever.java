package helpers.ir;

import helpers.operations.StringOperations;
import helpers.operations.VectorOperations;

import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.Map;
import java.util.Vector;

/**
 * This class provides a vector-space information retrieval engine.
 *
 * Queries are compared with documents using the cosine of their weighted
 * (tf-idf) vectors.
 */
public class InformationRetriever
{
	private Vector indexTerms;
	private Hashtable documents;
	private String query;
	private int[] queryVS;
	private double[] queryWeights;
	private StringOperations stringOperator;
	private VectorOperations vectorOperator;

/**
 * Constructs a new information retriever with no query.
 */	
	public InformationRetriever()
	{
	indexTerms = new Vector();
	documents = new Hashtable();
	stringOperator = new StringOperations();
	vectorOperator = new VectorOperations();
	setQuery("");
	}

/**
 * Returns a vector of the index terms used by this information retriever.
 * The index of an index term in the returned vector will match its index
 * in the document vectors for all documents in the index.
 *
 * @return index terms
 */	
	public Vector getIndexTerms()
	{
	return indexTerms;
	}

/**
 * Adds a document to be indexed (vector-space modeled) by this information retriever.
 * This method will add the document's term frequencies to the models, so it must be called before {@link #finalize finalize}.
 *
 * @param document the document being added
 */	
	public void addDocument(String document)
	{
	documents.put(document, new int[0]);

	// Add to the index terms the terms used by the document.
	String[] terms = stringOperator.separateString(document);
	for(int i=0;i<terms.length; i++)
		addIndexTerm(terms[i]);
	}

/**
 * This method will take the added documents' term frequencies and use the term frequencies to
 * build weighted document vectors.  This method must be called prior to performing any queries; upon
 * completion, this method will recompute the vectors of the current query.
 */
	public void finalize()
	{
	Iterator docs = documents.entrySet().iterator();
	Map.Entry entry = null;

	while (docs.hasNext())
	{
	entry = (Map.Entry)docs.next();	
	entry.setValue(convertToVectorSpace((String)entry.getKey()));
	}

	queryVS = convertToVectorSpace(query);
	queryWeights = constructWeightVector(queryVS);
	}

/**
 * Returns the documents this information retriever models.  The keys to the hashtable are the documents (String objects).
 * The values are the term frequencies for each document (int[] arrays).
 *
 * @return documents in this information retriever
 */	
	public Hashtable getDocuments()
	{
	return documents;
	}
	
/**
 * Sets the current query being used by this information retriever.
 * The current query will remain set until this method is called again.
 * The default query is the empty string.
 *
 * @param query the query the information retriever will use in vector comparisons
 */	
	public void setQuery(String query)
	{
	this.query = query;

	queryVS = convertToVectorSpace(query);
	queryWeights = constructWeightVector(queryVS);
	}

/**
 * Returns the current query being used by this information retriever.
 *
 * @return the current query
 */
	public String getQuery()
	{
	return query;
	}
	
/**
 * Returns the comparison of the document vector specified by the document string
 * with the query vector of this information retriever, using the cosine of the two vectors.
 * The document vectors are weighted and includes the idf component.
 *
 * @param document the document being compared
 * @return the comparison of the document against the current query
 */
	public double runQuery(String document)
	throws InformationRetrieverException
	{
	if(documents.containsKey(document) == false)
		throw new InformationRetrieverException("The specified document is not part of the index of documents");

	double[] wj = constructWeightVector((int[])documents.get(document));

	return vectorOperator.cosine(queryWeights, wj);
	}

/**
 * Converts the specified string into a vector-space model of term frequencies.  Note that after calling this method, the vectors returned must
 * still be weighted before they are compared.
 *
 * @param s the string being converted into a vector
 * @return the vector created from the string
 */
	private int[] convertToVectorSpace(String s)
	{
	int[] frequencies = new int[indexTerms.size()];

	String[] terms = stringOperator.separateString(s);
	int index = 0;

	for(int i=0; i<terms.length; i++)
	{
	index = indexTerms.indexOf(terms[i]);
	if(index != -1)
	frequencies[index]++;
	}

	return frequencies;
	}

/**
 * Adds the specified index term to the index of index terms in this information retriever.
 * 
 * @param term the term being added to the indexTerms vector
 */
	private void addIndexTerm(String term)
	{
	if(indexTerms.contains(term) == false)
		indexTerms.add(term);
	}

	private double[] computeTF(int[] terms)
	{
	double[] tfs = new double[terms.length];

	int max = getMax(terms);

	if(max != 0)
	{
	for(int i=0; i<terms.length; i++)
	tfs[i] = terms[i]/(double)max;
	}

	return tfs;
	}

	private int getMax(int[] array)
	{
	if(array.length == 0)
	return -1;

	int max = array[0];

	for(int i=1; i<array.length; i++)
	{
	if(array[i] > max)
	max = array[i];
	}

	return max;
	}

	private double[] computeIDF(int[] terms)
	{
	double[] idfs = new double[terms.length];
	int ni = 0;

	for(int i=0; i<terms.length; i++)
	{
	if(terms[i] == 0)
		idfs[i] = 0;
	else
	{
	ni = getNi((String)indexTerms.get(i));
	idfs[i] = Math.log(documents.size()/(double)ni);
	}
	}

	return idfs;
	}

	// Counts the documents that contain the given term; one that finalize has not yet modeled contains none.
	private int getNi(String term)
	{
	int ni = 0;
	int index = indexTerms.indexOf(term);

	Enumeration docs = documents.elements();
	int[] freqs;

	while(docs.hasMoreElements())
	{
	freqs = (int[])docs.nextElement();

	if(index < freqs.length && freqs[index] > 0)
	ni++;
	}
	return ni;
	}

	private double[] constructWeightVector(int[] terms)
	{
	double[] weights = new double[indexTerms.size()];

	double[] tfs = computeTF(terms);
	double[] idfs = computeIDF(terms);
	for(int i=0; i<terms.length; i++)
	{
	weights[i] = tfs[i]*idfs[i];
	}

		return weights;
	}
}
