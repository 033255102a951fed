package com.ibm.eismocker.rmidriver;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Set;

@SuppressWarnings("unchecked")
public class DataMap implements Serializable {
	static String copyright() { return "(C) Copyright Acme Holdings 2008.";	}

	/**
	 * Values are plain data, child DataMaps or lists of them; each must be Serializable for this
	 * map to serialize.
	 */
	private HashMap<String, Object> rootMap = null;
	private String name;
	
	private static final long serialVersionUID = 8563468015031264548L;
	
	  public DataMap(String name) {
		    this.name = name;
		    this.rootMap = new HashMap<String, Object>();
	  }
	  
	  private DataMap(){   
		    this.rootMap = new HashMap<String, Object>();
	  }	  	  
	  public Object get(String key){
		    return rootMap.get(key);
	  }
		
	  public String getName(){
		  return name;
	  }
	  
	  /**
	   * Sets the element name for this DataMap
	   * @param name Value to set the name to
	   */
	  public void setName(String name){
		  this.name = name;	  
	  }
	  
	  /**
	   * Returns a List of DataMap objects associated with key 'key'
	   * @param key key of list to retrieve
	   * @return List of DataMap objects associated with 'key'
	   */
	  public List<DataMap> getList(String key){
		    // Throws ClassCastException if the key holds a non-List value.
		    return (List<DataMap>) get(key);
	  }

	  /**
	   * returns a DataMap associated with key 'key'
	   * @param key key of DataMap to retrieve
	   * @return DataMap associated with 'key'
	   */
	  public DataMap getDataMap(String key){
		    return (DataMap) get(key);
	  }
	  /**
	   * Sets the object (list, map or data) associated with key 'key' in this DataMap
	   * @param key key to associate with 'data'
	   * @param data object to store under 'key'
	   */
	  public void set(String key, Object data){
		    rootMap.put(key, data);
	  }
	  
	 public Set<String> keySet() {
		    // The returned set is backed by the map, so removing a key from it removes that entry.
		    return rootMap.keySet();
	 }
	 
	 /**
	  * Creates a data map and connect it to 'key'
	  * @param key key to connect the new DataMap to
	  * @param addToList if true add the DataMap to the list under 'key', creating the list if needed
	  * @return the newly created DataMap
	  */
	 public DataMap createDataMap(String key, boolean addToList) {
		 // Child maps start with no name; getName returns null until setName is called.
		 DataMap embeddedMap = new DataMap();
		 List<DataMap> embeddedList;
		 
		 if(addToList){
			if(rootMap.containsKey(key)) {
				// A value under key that is not a List fails this cast.
				embeddedList = (List)rootMap.get(key);
			} else {
				embeddedList = new ArrayList<DataMap>();
				rootMap.put(key, embeddedList);
			}
			embeddedList.add(embeddedMap);
		 } else {
			 // Replaces whatever key held, including an existing list.
			 rootMap.put(key, embeddedMap);
		 }
		return embeddedMap; 
	 }	    

}
